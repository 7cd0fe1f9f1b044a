/*
 * Bug-report email to send: recipient list, subject, body and attachment file paths, all set in
 * the constructor. The constructor keeps the given lists, and the getters return those same
 * ArrayLists, so any change a caller makes to them shows in this item.
 */
package com.garmin.android.lib.bugreporter;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class EmailItem {
    final ArrayList<String> mAttachmentPaths;
    final String mBody;
    final String mSubject;
    final ArrayList<String> mToAddressList;

    public EmailItem(ArrayList<String> mToAddressList, String mSubject, String mBody, ArrayList<String> mAttachmentPaths) {
        this.mToAddressList = mToAddressList;
        this.mSubject = mSubject;
        this.mBody = mBody;
        this.mAttachmentPaths = mAttachmentPaths;
    }

    public ArrayList<String> getAttachmentPaths() {
        return this.mAttachmentPaths;
    }

    public String getBody() {
        return this.mBody;
    }

    public String getSubject() {
        return this.mSubject;
    }

    public ArrayList<String> getToAddressList() {
        return this.mToAddressList;
    }

    @Override
    public String toString() {
        // Lists print with ArrayList.toString, for example mToAddressList=[a, b], and the whole
        // body is included in the output.
        return "EmailItem{mToAddressList=" + this.mToAddressList + ",mSubject=" + this.mSubject + ",mBody=" + this.mBody + ",mAttachmentPaths=" + this.mAttachmentPaths + "}";
    }
}
