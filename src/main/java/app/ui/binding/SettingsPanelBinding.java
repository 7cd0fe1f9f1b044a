/*
 * Binds a settings panel, made of a nested DefaultNavBarBinding toolbar and a FrameLayout, to a
 * VaultSettingsViewModel. It is built from a fixed layout through its static inflate methods.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.settings.VaultSettingsViewModel;

public abstract class SettingsPanelBinding extends ViewDataBinding {
    public final DefaultNavBarBinding toolbar;
    public final FrameLayout panelLayout;
    /**
     * Set only through the subclass's setSettings; null until then.
     */
    protected VaultSettingsViewModel settingsState;

    protected SettingsPanelBinding(final Object _bindingComponent, final View _root,
        final int _localFieldCount, final DefaultNavBarBinding toolbar, final FrameLayout panelLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.panelLayout = panelLayout;
    }

    public abstract void setSettings(final VaultSettingsViewModel settings);

    public static SettingsPanelBinding inflate(final LayoutInflater inflater, final ViewGroup root,
        final boolean attachToRoot) {
        // The default component is fetched but not passed on; null is used instead.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SettingsPanelBinding inflate(final LayoutInflater inflater, final ViewGroup root,
        final boolean attachToRoot, final Object component) {
        // The cast fails if the layout yields another binding type.
        return (SettingsPanelBinding) ViewDataBinding.inflateInternal(inflater, 2131493088, root, attachToRoot, component);
    }
}
