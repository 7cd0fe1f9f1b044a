/*
 * Holds one immutable snapshot of the problem-list screen: background, title, back and close
 * buttons, a separator, and the problem rows as TroubleshooterProblem items. Fields are final and
 * set only in the constructor, and getters return them unchanged.
 * TroubleshooterLauncherViewModelIntf.getViewState returns objects of this type.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Snapshot of the troubleshooter's problem list.
 */
@Keep
public final class TroubleshooterLauncherViewState {
  /*package*/ final View mBackgroundView;
  /*package*/ final Label mTitleLabel;
  /*package*/ final TextButton mBackButton;
  /*package*/ final IconButton mCloseButton;
  /*package*/ final View mSeparatorView;
  /*package*/ final ArrayList<TroubleshooterProblem> mProblemList;

  public TroubleshooterLauncherViewState(
          View backgroundView,
          Label titleLabel,
          TextButton backButton,
          IconButton closeButton,
          View separatorView,
          ArrayList<TroubleshooterProblem> problemList) {
    this.mBackgroundView = backgroundView;
    this.mTitleLabel = titleLabel;
    this.mBackButton = backButton;
    this.mCloseButton = closeButton;
    this.mSeparatorView = separatorView;
    this.mProblemList = problemList;
  }

  public View getBackgroundView() {
    return this.mBackgroundView;
  }

  public Label getTitleLabel() {
    return this.mTitleLabel;
  }

  public TextButton getBackButton() {
    return this.mBackButton;
  }

  public IconButton getCloseButton() {
    return this.mCloseButton;
  }

  public View getSeparatorView() {
    return this.mSeparatorView;
  }

  /**
   * Returns the same list the constructor received, so edits made through it change this snapshot
   * too.
   */
  public ArrayList<TroubleshooterProblem> getProblemList() {
    return this.mProblemList;
  }

  @Override
  public String toString() {
    // Concatenation prints each field's toString, or "null" for an absent field. The problem list
    // prints in order, for example mProblemList=[] when it is empty.
    return "TroubleshooterLauncherViewState{"
            + "mBackgroundView="
            + mBackgroundView
            + ",mTitleLabel="
            + mTitleLabel
            + ",mBackButton="
            + mBackButton
            + ",mCloseButton="
            + mCloseButton
            + ",mSeparatorView="
            + mSeparatorView
            + ",mProblemList="
            + mProblemList
            + "}";
  }
}
