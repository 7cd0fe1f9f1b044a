/*
 * Declares the view holder for a layout with a title text, three buttons, a constraint container
 * and three guidelines, plus one bindable MediaSaveViewModel. The static inflate methods inflate a
 * fixed layout resource and cast the result to this type. The subclass made for that layout fills
 * the final view fields through the protected constructor and binds the view model in
 * setMediaSource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.media.MediaSaveViewModel;

/**
 * Binding base for the media item layout: holds the views and a bindable MediaSaveViewModel set by
 * a concrete subclass.
 */
public abstract class FragmentPhotoEditShareBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor, from the argument of the same name, and
     * never changes afterwards.
     */
    @NonNull
    public final Button nextButton;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final Button playButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final Guideline endGuide;
    /**
     * Null until setMediaSource runs; the subclass's binding pass reads it and treats null as
     * having no data.
     */
    @Bindable
    protected MediaSaveViewModel mediaSource;
    /**
     * The parameter order differs from the field order. Callers must pass views in this parameter
     * order, because every argument is a view type that could be swapped silently.
     */
    protected FragmentPhotoEditShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button nextButton, TextView titleText, Guideline bottomGuide
        , Button playButton, Guideline startGuide, Button stopButton
        , ConstraintLayout controlsLayout, Guideline endGuide) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.controlsLayout = controlsLayout;
        this.bottomGuide = bottomGuide;
        this.playButton = playButton;
        this.titleText = titleText;
        this.startGuide = startGuide;
        this.stopButton = stopButton;
        this.endGuide = endGuide;
    }
    /**
     * The implementation stores the value, marks it dirty and posts a rebind, so the views change
     * on the next binding pass and not during this call.
     */
    public abstract void setMediaSource(@Nullable MediaSaveViewModel mediaSource);
   @NonNull
   public static FragmentPhotoEditShareBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot) {
       // The default component is fetched, but null is passed on as the component.
       DataBindingUtil.getDefaultComponent();
       // Passing null means inflateInternal is called with no binding component, whatever the
       // default is.
       return inflate(inflater, root, attachToRoot, null);
   }
   /**
    * No view model is set here; until setMediaSource is called, the first binding pass binds null
    * to every view.
    */
   @NonNull
   public static FragmentPhotoEditShareBinding inflate(@NonNull LayoutInflater inflater
    , @Nullable ViewGroup root, boolean attachToRoot
    , @Nullable Object component) {
       // Inflates the fixed layout resource. The cast holds only if that layout's generated
       // binding extends this class.
       return (FragmentPhotoEditShareBinding)ViewDataBinding.inflateInternal(inflater, 2131493050
            , root, attachToRoot, component);
   }
}
