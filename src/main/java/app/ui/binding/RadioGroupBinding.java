/*
 * Base binding for the fragment_tts_settings layout, holding its radio group, text input, two
 * buttons, included toolbar binding and a settings view model. Both inflate methods end in
 * ViewDataBinding.inflateInternal; the three-argument form passes a null binding component to the
 * four-argument one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.settings.TtsSettingsViewModel;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public final EditText inputField;
    public final Button negativeButton;
    public final Button positiveButton;
    public final RadioGroup radioGroup;
    /**
     * Nested binding for the included navigation bar, exposed so callers reach its views through
     * it.
     */
    public final DefaultNavBarBinding toolbar;
    protected TtsSettingsViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
     * it.
     */
    protected RadioGroupBinding(Object bindingComponent, View root, int localFieldCount, RadioGroup radioGroup, Button
            positiveButton, Button negativeButton, DefaultNavBarBinding toolbar, EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.toolbar = toolbar;
        this.inputField = inputField;
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is looked up but not passed on
        DataBindingUtil.getDefaultComponent();
        return RadioGroupBinding.inflate(inflater, root, attachToRoot, null);
    }

    public static RadioGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // This inflates R.layout.fragment_tts_settings. Casting the result to RadioGroupBinding only works
        // if that layout's generated binding extends this class.
        return (RadioGroupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tts_settings, root, attachToRoot, bindingComponent);
    }
    /**
     * Returns null until a subclass assigns the protected field, because nothing in this class
     * writes it.
     */
    public TtsSettingsViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(TtsSettingsViewModel viewModel);
}
