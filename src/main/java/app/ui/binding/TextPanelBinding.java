/*
 * Holds the eight bound views of a text panel (title, subtitle and status text, close and action
 * buttons, content layout and two guidelines). It declares setViewModel for a
 * ForgottenDeviceCardViewModel, which subclasses implement; the value is kept in the protected
 * mViewModel for them to bind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.dashboard.ForgottenDeviceCardViewModel;

public abstract class TextPanelBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final Guideline bottomGuideline;
    @NonNull
    public final TextView statusView;
    /**
     * The parameters follow field order. The three TextViews and the two guidelines share types,
     * so swapping them at a call site would still compile but bind the wrong view.
     */
    protected TextPanelBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , TextView subtitleView
        , ImageButton closeButton
        , Button actionButton
        , ConstraintLayout contentLayout
        , Guideline topGuideline
        , Guideline bottomGuideline
        , TextView statusView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.statusView = statusView;
    }
    public abstract void setViewModel(@Nullable ForgottenDeviceCardViewModel ViewModel);
    protected ForgottenDeviceCardViewModel mViewModel;
}
