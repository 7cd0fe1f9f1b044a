package com.garmin.android.lib.download;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;

/** Unimplemented {@link BackgroundFileUploadIntf}; every operation throws. */
public final class UnimplementedBackgroundFileUpload extends BackgroundFileUploadIntf {
    private final Application context;
    
    public UnimplementedBackgroundFileUpload(Application mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
    }

    @Override
    public boolean cancelUploads(String aGroupId) {
        Intrinsics.checkNotNullParameter(aGroupId, "aGroupId");
        // The null check above runs first, so a null group id fails there and never reaches this
        // NotImplementedError.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void clearObserver() {
        // Throws without checking anything, so even a valid call fails.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean createUploadGroup(String aGroupId, boolean aWifiOnly) {
        Intrinsics.checkNotNullParameter(aGroupId, "aGroupId");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public String queueUpload(String aGroupId, String aSourceUrl, HashMap aHeaders, Long aExpectedSize, String aLocalPath) {
        Intrinsics.checkNotNullParameter(aGroupId, "aGroupId");
        Intrinsics.checkNotNullParameter(aSourceUrl, "aSourceUrl");
        Intrinsics.checkNotNullParameter(aHeaders, "aHeaders");
        Intrinsics.checkNotNullParameter(aLocalPath, "aLocalPath");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void restore(ArrayList aGroups, ArrayList aFiles) {
        Intrinsics.checkNotNullParameter(aGroups, "aGroups");
        Intrinsics.checkNotNullParameter(aFiles, "aFiles");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean resumeUploads(String aGroupId) {
        Intrinsics.checkNotNullParameter(aGroupId, "aGroupId");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void setObserver(BackgroundFileUploadObserverIntf aObserver) {
        // The observer is neither stored nor checked before the exception is thrown.
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public boolean suspendUploads(String aGroupId) {
        Intrinsics.checkNotNullParameter(aGroupId, "aGroupId");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public Float uploadProgress(String aGroupId) {
        // The return type allows null, but no value is ever returned, because the method always
        // throws after the check.
        Intrinsics.checkNotNullParameter(aGroupId, "aGroupId");
        throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }
}
