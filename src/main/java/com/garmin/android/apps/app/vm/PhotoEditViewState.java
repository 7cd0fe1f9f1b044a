/*
 * Carries one immutable snapshot of the photo edit page: two view parts plus three booleans that
 * the builder sets to choose what shows. Nothing here stops more than one flag from being true at
 * the same time. There is no equals or hashCode, so snapshots compare by reference.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

/**
 * Snapshot of the photo edit page; the visibility flags tell which sub-page shows.
 */
@Keep
public final class PhotoEditViewState {
  /*package*/ final View mPageBackground;
  /*package*/ final NavigationBar mAndroidNavBar;
  /*package*/ final boolean mPhotoViewerVisible;
  /*package*/ final boolean mExportProgressVisible;
  /*package*/ final boolean mExportShareVisible;

  /**
   * The flags are primitives and so cannot be null, while both view parts are stored as given,
   * null included.
   */
  public PhotoEditViewState(
          View pageBackground,
          NavigationBar androidNavBar,
          boolean photoViewerVisible,
          boolean exportProgressVisible,
          boolean exportShareVisible) {
    this.mPageBackground = pageBackground;
    this.mAndroidNavBar = androidNavBar;
    this.mPhotoViewerVisible = photoViewerVisible;
    this.mExportProgressVisible = exportProgressVisible;
    this.mExportShareVisible = exportShareVisible;
  }

  public View getPageBackground() {
    return this.mPageBackground;
  }

  public NavigationBar getAndroidNavBar() {
    return this.mAndroidNavBar;
  }

  public boolean getPhotoViewerVisible() {
    return this.mPhotoViewerVisible;
  }

  public boolean getExportProgressVisible() {
    return this.mExportProgressVisible;
  }

  public boolean getExportShareVisible() {
    return this.mExportShareVisible;
  }

  @Override
  public String toString() {
    return "PhotoEditViewState{"
            + "mPageBackground="
            + mPageBackground
            + ",mAndroidNavBar="
            + mAndroidNavBar
            + ",mPhotoViewerVisible="
            + mPhotoViewerVisible
            + ",mExportProgressVisible="
            + mExportProgressVisible
            + ",mExportShareVisible="
            + mExportShareVisible
            + "}";
  }
}
