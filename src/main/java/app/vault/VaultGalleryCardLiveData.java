/*
 * Groups the LiveData fields a vault gallery card binds to and fills them from a
 * VaultGalleryCardViewState. All ten start without a value until updateViewState copies each
 * element of the state into its field, derives one visibility flag from two of them, and stores
 * the command only when one is given. Observers read through the getters, each of which returns
 * the same instance on every call, so one subscription keeps receiving later updates.
 */
package app.vault;

import androidx.lifecycle.MutableLiveData;

import com.garmin.android.apps.app.vm.VaultGalleryCardViewState;
import com.garmin.android.lib.userinterface.VMCommandIntf;

public final class VaultGalleryCardLiveData {
    private final MutableLiveData accentViewLiveData;

    private final MutableLiveData backgroundLiveData;

    private final MutableLiveData iconLiveData;

    private final MutableLiveData mainMessageLiveData;

    private final MutableLiveData mainMessageVisibilityLiveData;

    private final MutableLiveData marketingButtonLiveData;

    private final MutableLiveData marketingMessageLiveData;

    private final MutableLiveData vaultWarningDetailTextLiveData;

    private final MutableLiveData vaultWarningHeaderTextLiveData;

    private final MutableLiveData vmCommandLiveData;

    /**
     * The holders are created with no value set, so observers attached before the first
     * updateViewState receive nothing and getValue returns null.
     */
    public VaultGalleryCardLiveData() {
        this.backgroundLiveData = new MutableLiveData();
        this.accentViewLiveData = new MutableLiveData();
        this.iconLiveData = new MutableLiveData();
        this.mainMessageLiveData = new MutableLiveData();
        this.marketingMessageLiveData = new MutableLiveData();
        this.marketingButtonLiveData = new MutableLiveData();
        this.mainMessageVisibilityLiveData = new MutableLiveData();
        this.vaultWarningHeaderTextLiveData = new MutableLiveData();
        this.vaultWarningDetailTextLiveData = new MutableLiveData();
        this.vmCommandLiveData = new MutableLiveData();
    }

    public final MutableLiveData getAccentView() {
        return this.accentViewLiveData;
    }

    public final MutableLiveData getBackground() {
        return this.backgroundLiveData;
    }

    public final MutableLiveData getCommand() {
        return this.vmCommandLiveData;
    }

    public final MutableLiveData getIcon() {
        return this.iconLiveData;
    }

    public final MutableLiveData getMainMessage() {
        return this.mainMessageLiveData;
    }

    public final MutableLiveData getMainMessageVisibility() {
        return this.mainMessageVisibilityLiveData;
    }

    public final MutableLiveData getMarketingButton() {
        return this.marketingButtonLiveData;
    }

    public final MutableLiveData getMarketingMessage() {
        return this.marketingMessageLiveData;
    }

    public final MutableLiveData getVaultWarningDetailText() {
        return this.vaultWarningDetailTextLiveData;
    }

    public final MutableLiveData getVaultWarningHeaderText() {
        return this.vaultWarningHeaderTextLiveData;
    }

    /**
     * aViewState must be non-null, as must its main message and warning header elements, because
     * getIsVisible is read on both; a null there throws NullPointerException. LiveData.setValue
     * must run on the main thread. For example, a visible main message with a hidden warning
     * header yields 8, and both visible yields 0.
     */
    public final void updateViewState(VaultGalleryCardViewState aViewState, VMCommandIntf vmCommand) {
        this.backgroundLiveData.setValue(aViewState.getBackground());
        this.accentViewLiveData.setValue(aViewState.getAccentView());
        this.iconLiveData.setValue(aViewState.getIcon());
        this.mainMessageLiveData.setValue(aViewState.getMainMessage());
        this.marketingMessageLiveData.setValue(aViewState.getMarketingMessage());
        this.marketingButtonLiveData.setValue(aViewState.getMarketingButton());
        // 0 (visible) only when both the main message and the warning header are visible, else 8 (gone)
        this.mainMessageVisibilityLiveData.setValue(aViewState.getMainMessage().getIsVisible() && aViewState.getVaultWarningHeaderText().getIsVisible() ? 0 : 8);
        this.vaultWarningHeaderTextLiveData.setValue(aViewState.getVaultWarningHeaderText());
        this.vaultWarningDetailTextLiveData.setValue(aViewState.getVaultWarningDetailText());
        // A null command leaves the previously stored command in place, so visuals can be
        // refreshed without dropping the action; until the first non-null command, getCommand
        // holds no value.
        if (vmCommand != null) {
            this.vmCommandLiveData.setValue(vmCommand);
        }
    }
}
