/*
 * Abstract factory that the platform implements to supply a PlatformHttpFileUploaderIntf on each
 * request.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Managed; Makes the platform uploaders that HttpFileUploaderFactoryIntf hands out.
 */
@Keep
public abstract class AndroidHttpFileUploaderFactoryIntf {
    public abstract PlatformHttpFileUploaderIntf createHttpFileUploader();
}
