/*
 * Holds one item of an item dialog as six nullable fields: image, label, composite image, button,
 * spacer size or HTML label. The constructor stores each argument as given. equals, hashCode and
 * toString all cover every field, so two items match only when each field is null in both or equal
 * in both.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * One item of an item dialog; exactly one of the fields is set.
 */
@Keep
public final class AlertItem {
    final ImageView mImage;
    final Label mMessage;
    final CompositeImageView mCompositeImage;
    final AlertDialogAction mButton;
    /**
     * Boxed so that null can mean no spacer. It is compared with Float.equals, so 0.0f and -0.0f
     * count as different, while NaN equals NaN.
     */
    final Float mSpacer;
    final HtmlLabel mHtmlMessage;

    public AlertItem(final ImageView image, final Label message, final CompositeImageView compositeImage, final AlertDialogAction button, final Float spacer, final HtmlLabel htmlMessage) {
        mImage = image;
        mMessage = message;
        mCompositeImage = compositeImage;
        mButton = button;
        mSpacer = spacer;
        mHtmlMessage = htmlMessage;
    }

    @Override
    public boolean equals(final Object other) {
        if (!(other instanceof AlertItem)) {
            return false;
        }

        final AlertItem that = (AlertItem)other;

        // Each clause holds when both sides are null, or when this side is non-null and equal to
        // the other. If one side is null and the other is set, the whole result is false.
        return (mImage == null && that.mImage == null || mImage != null && mImage.equals(that.mImage)) &&
               (mMessage == null && that.mMessage == null || mMessage != null && mMessage.equals(that.mMessage)) &&
               (mCompositeImage == null && that.mCompositeImage == null || mCompositeImage != null && mCompositeImage.equals(that.mCompositeImage)) &&
               (mButton == null && that.mButton == null || mButton != null && mButton.equals(that.mButton)) &&
               (mSpacer == null && that.mSpacer == null || mSpacer != null && mSpacer.equals(that.mSpacer)) &&
               (mHtmlMessage == null && that.mHtmlMessage == null || mHtmlMessage != null && mHtmlMessage.equals(that.mHtmlMessage));
    }

    @Nullable
    public AlertDialogAction getButton() { return mButton; }

    @Nullable
    public CompositeImageView getCompositeImage() { return mCompositeImage; }

    @Nullable
    public HtmlLabel getHtmlMessage() { return mHtmlMessage; }

    @Nullable
    public ImageView getImage() { return mImage; }

    @Nullable
    public Label getMessage() { return mMessage; }

    @Nullable
    public Float getSpacer() { return mSpacer; }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as result*31 plus its hash, with null counting as
        // 0. For example, an item with only a label of hash h gives (16337 + h) * 923521, wrapping
        // on int overflow.
        int result = 17;

        result = 31 * result + (mImage == null ? 0 : mImage.hashCode());
        result = 31 * result + (mMessage == null ? 0 : mMessage.hashCode());
        result = 31 * result + (mCompositeImage == null ? 0 : mCompositeImage.hashCode());
        result = 31 * result + (mButton == null ? 0 : mButton.hashCode());
        result = 31 * result + (mSpacer == null ? 0 : mSpacer.hashCode());
        result = 31 * result + (mHtmlMessage == null ? 0 : mHtmlMessage.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Built by repeated string concatenation, so null fields print as the text null.
        String description = "AlertItem{";
        description += "mImage=" + mImage;
        description += ",mMessage=" + mMessage;
        description += ",mCompositeImage=" + mCompositeImage;
        description += ",mButton=" + mButton;
        description += ",mSpacer=" + mSpacer;
        description += ",mHtmlMessage=" + mHtmlMessage;
        description += "}";

        return description;
    }
}
