/*
 * Holds one snapshot of the dashboard screen: the background, navigation bar, title labels, the
 * ordered list of visible sections and one view-state object per card. The constructor only stores
 * each argument, and the getters hand back those same references, so the class adds no logic
 * beyond value semantics. equals, hashCode and toString walk every field in declaration order, so
 * two snapshots built separately compare equal when all their parts do, which lets a caller tell
 * whether anything changed. Only the theft-alert card may be null, and each of those three methods
 * handles that case explicitly.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class DashboardViewState {
    @NonNull
    final ImageView mBackgroundImage;
    @NonNull
    final View mBackground;
    @NonNull
    final View mNavBar;
    @NonNull
    final IconButton mNavBarLeftButton;
    @NonNull
    final IconButton mNavBarRightButton;
    @NonNull
    final Label mTitleLabel;
    @NonNull
    final Label mAndroidTitleLabel;
    /**
     * Ordered sections to show; ArrayList equality is order-sensitive, so the order of sections is
     * part of what makes two states equal.
     */
    @NonNull
    final ArrayList<DashboardSection> mVisibleCardList;
    @NonNull
    final WhereToCardViewState mWhereToCard;
    @NonNull
    final AlexaAppLauncherViewState mAlexaAppLauncherCard;
    @NonNull
    final NoLTESubscriptionViewState mNoLTESubscriptionCard;
    @NonNull
    final SavedLocationsViewState mSavedPlacesCard;
    @NonNull
    final AddDeviceViewState mAddDeviceCard;
    @NonNull
    final AudioCalibrationViewState mAudioCalibrationCard;
    @NonNull
    final WiFiConfigurationNeededCardViewState mWifiConfigurationNeededCard;
    @NonNull
    final ContactSyncNeededCardViewState mContactSyncNeededCard;
    @NonNull
    final AddVehicleViewState mAddVehicleCard;
    /**
     * Unlike every other field, this one may be null, and equals, hashCode and toString each test
     * for null before touching it.
     */
    @Nullable
    final NotificationCardViewState mTheftAlertCard;
    @NonNull
    final NotificationCardViewState mBluetoothPermissionCard;
    @NonNull
    final NotificationCardViewState mLocationPermissionCard;
    @NonNull
    final NotificationCardViewState mBackgroundLocationPermissionCard;
    @NonNull
    final NotificationCardViewState mWiFiPermissionCard;
    @NonNull
    final NotificationCardViewState mAppRedirectionCard;

    /**
     * Takes 23 parameters, several of the same type (two View, two IconButton, two Label and six
     * NotificationCardViewState), so a call that swaps two arguments of one type still compiles
     * and silently moves a card into the wrong slot.
     */
    public DashboardViewState(
            @NonNull ImageView backgroundImage,
            @NonNull View background,
            @NonNull View navBar,
            @NonNull IconButton navBarLeftButton,
            @NonNull IconButton navBarRightButton,
            @NonNull Label titleLabel,
            @NonNull Label androidTitleLabel,
            @NonNull ArrayList<DashboardSection> visibleCardList,
            @NonNull WhereToCardViewState whereToCard,
            @NonNull AlexaAppLauncherViewState alexaAppLauncherCard,
            @NonNull NoLTESubscriptionViewState noLTESubscriptionCard,
            @NonNull SavedLocationsViewState savedPlacesCard,
            @NonNull AddDeviceViewState addDeviceCard,
            @NonNull AudioCalibrationViewState audioCalibrationCard,
            @NonNull WiFiConfigurationNeededCardViewState wifiConfigurationNeededCard,
            @NonNull ContactSyncNeededCardViewState contactSyncNeededCard,
            @NonNull AddVehicleViewState addVehicleCard,
            @Nullable NotificationCardViewState theftAlertCard,
            @NonNull NotificationCardViewState bluetoothPermissionCard,
            @NonNull NotificationCardViewState locationPermissionCard,
            @NonNull NotificationCardViewState backgroundLocationPermissionCard,
            @NonNull NotificationCardViewState wiFiPermissionCard,
            @NonNull NotificationCardViewState appRedirectionCard) {
        // Assignments follow field order; every field is final, so this is the only place any of
        // them is set.
        this.mBackgroundImage = backgroundImage;
        this.mBackground = background;
        this.mNavBar = navBar;
        this.mNavBarLeftButton = navBarLeftButton;
        this.mNavBarRightButton = navBarRightButton;
        this.mTitleLabel = titleLabel;
        this.mAndroidTitleLabel = androidTitleLabel;
        this.mVisibleCardList = visibleCardList;
        this.mWhereToCard = whereToCard;
        this.mAlexaAppLauncherCard = alexaAppLauncherCard;
        this.mNoLTESubscriptionCard = noLTESubscriptionCard;
        this.mSavedPlacesCard = savedPlacesCard;
        this.mAddDeviceCard = addDeviceCard;
        this.mAudioCalibrationCard = audioCalibrationCard;
        this.mWifiConfigurationNeededCard = wifiConfigurationNeededCard;
        this.mContactSyncNeededCard = contactSyncNeededCard;
        this.mAddVehicleCard = addVehicleCard;
        // Null is accepted and stored as is, with no placeholder card substituted.
        this.mTheftAlertCard = theftAlertCard;
        this.mBluetoothPermissionCard = bluetoothPermissionCard;
        this.mLocationPermissionCard = locationPermissionCard;
        this.mBackgroundLocationPermissionCard = backgroundLocationPermissionCard;
        this.mWiFiPermissionCard = wiFiPermissionCard;
        this.mAppRedirectionCard = appRedirectionCard;
    }

    /**
     * Compares all 23 fields in declaration order, and the chain of && stops at the first field
     * that differs.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without a separate check;
        // because the class is final, no subclass can make the comparison asymmetric.
        if (!(o instanceof DashboardViewState)) {
            return false;
        }
        DashboardViewState other = (DashboardViewState) o;
        // Each field uses its own type's equals, so this is only as deep as those are; for the
        // theft-alert card two nulls count as equal, while a null on one side and a card on the
        // other makes the whole result false.
        return mBackgroundImage.equals(other.mBackgroundImage) &&
                mBackground.equals(other.mBackground) &&
                mNavBar.equals(other.mNavBar) &&
                mNavBarLeftButton.equals(other.mNavBarLeftButton) &&
                mNavBarRightButton.equals(other.mNavBarRightButton) &&
                mTitleLabel.equals(other.mTitleLabel) &&
                mAndroidTitleLabel.equals(other.mAndroidTitleLabel) &&
                mVisibleCardList.equals(other.mVisibleCardList) &&
                mWhereToCard.equals(other.mWhereToCard) &&
                mAlexaAppLauncherCard.equals(other.mAlexaAppLauncherCard) &&
                mNoLTESubscriptionCard.equals(other.mNoLTESubscriptionCard) &&
                mSavedPlacesCard.equals(other.mSavedPlacesCard) &&
                mAddDeviceCard.equals(other.mAddDeviceCard) &&
                mAudioCalibrationCard.equals(other.mAudioCalibrationCard) &&
                mWifiConfigurationNeededCard.equals(other.mWifiConfigurationNeededCard) &&
                mContactSyncNeededCard.equals(other.mContactSyncNeededCard) &&
                mAddVehicleCard.equals(other.mAddVehicleCard) &&
                ((mTheftAlertCard == null && other.mTheftAlertCard == null) ||
                        (mTheftAlertCard != null && mTheftAlertCard.equals(other.mTheftAlertCard))) &&
                mBluetoothPermissionCard.equals(other.mBluetoothPermissionCard) &&
                mLocationPermissionCard.equals(other.mLocationPermissionCard) &&
                mBackgroundLocationPermissionCard.equals(other.mBackgroundLocationPermissionCard) &&
                mWiFiPermissionCard.equals(other.mWiFiPermissionCard) &&
                mAppRedirectionCard.equals(other.mAppRedirectionCard);
    }

    /**
     * Builds a field-by-field description for logs from each field's own toString; string
     * concatenation prints an absent theft-alert card as "null" instead of throwing.
     */
    @Override
    public String toString() {
        return "DashboardViewState{" +
                "mBackgroundImage=" + mBackgroundImage + "," +
                "mBackground=" + mBackground + "," +
                "mNavBar=" + mNavBar + "," +
                "mNavBarLeftButton=" + mNavBarLeftButton + "," +
                "mNavBarRightButton=" + mNavBarRightButton + "," +
                "mTitleLabel=" + mTitleLabel + "," +
                "mAndroidTitleLabel=" + mAndroidTitleLabel + "," +
                "mVisibleCardList=" + mVisibleCardList + "," +
                "mWhereToCard=" + mWhereToCard + "," +
                "mAlexaAppLauncherCard=" + mAlexaAppLauncherCard + "," +
                "mNoLTESubscriptionCard=" + mNoLTESubscriptionCard + "," +
                "mSavedPlacesCard=" + mSavedPlacesCard + "," +
                "mAddDeviceCard=" + mAddDeviceCard + "," +
                "mAudioCalibrationCard=" + mAudioCalibrationCard + "," +
                "mWifiConfigurationNeededCard=" + mWifiConfigurationNeededCard + "," +
                "mContactSyncNeededCard=" + mContactSyncNeededCard + "," +
                "mAddVehicleCard=" + mAddVehicleCard + "," +
                "mTheftAlertCard=" + mTheftAlertCard + "," +
                "mBluetoothPermissionCard=" + mBluetoothPermissionCard + "," +
                "mLocationPermissionCard=" + mLocationPermissionCard + "," +
                "mBackgroundLocationPermissionCard=" + mBackgroundLocationPermissionCard + "," +
                "mWiFiPermissionCard=" + mWiFiPermissionCard + "," +
                "mAppRedirectionCard=" + mAppRedirectionCard +
                "}";
    }

    /**
     * Hashes exactly the fields equals compares, so two states that are equal always produce the
     * same hash.
     */
    @Override
    public int hashCode() {
        // Starting at 17, each step multiplies by 31 and adds the next field's hash, so field
        // order matters: with a first field hash of 5 the result becomes 31*17+5 = 532, which is
        // multiplied by 31 again before the next field is added; int overflow wraps around without
        // error.
        int result = 17;
        result = 31 * result + mBackgroundImage.hashCode();
        result = 31 * result + mBackground.hashCode();
        result = 31 * result + mNavBar.hashCode();
        result = 31 * result + mNavBarLeftButton.hashCode();
        result = 31 * result + mNavBarRightButton.hashCode();
        result = 31 * result + mTitleLabel.hashCode();
        result = 31 * result + mAndroidTitleLabel.hashCode();
        result = 31 * result + mVisibleCardList.hashCode();
        result = 31 * result + mWhereToCard.hashCode();
        result = 31 * result + mAlexaAppLauncherCard.hashCode();
        result = 31 * result + mNoLTESubscriptionCard.hashCode();
        result = 31 * result + mSavedPlacesCard.hashCode();
        result = 31 * result + mAddDeviceCard.hashCode();
        result = 31 * result + mAudioCalibrationCard.hashCode();
        result = 31 * result + mWifiConfigurationNeededCard.hashCode();
        result = 31 * result + mContactSyncNeededCard.hashCode();
        result = 31 * result + mAddVehicleCard.hashCode();
        // A null theft-alert card contributes 0, which keeps this in line with equals treating two
        // nulls as equal.
        result = 31 * result + (mTheftAlertCard == null ? 0 : mTheftAlertCard.hashCode());
        result = 31 * result + mBluetoothPermissionCard.hashCode();
        result = 31 * result + mLocationPermissionCard.hashCode();
        result = 31 * result + mBackgroundLocationPermissionCard.hashCode();
        result = 31 * result + mWiFiPermissionCard.hashCode();
        result = 31 * result + mAppRedirectionCard.hashCode();
        return result;
    }

    /**
     * Getters are ordered alphabetically rather than by field, and each returns the stored
     * reference itself.
     */
    @NonNull
    public AddDeviceViewState getAddDeviceCard() {
        return mAddDeviceCard;
    }

    @NonNull
    public AddVehicleViewState getAddVehicleCard() {
        return mAddVehicleCard;
    }

    @NonNull
    public AlexaAppLauncherViewState getAlexaAppLauncherCard() {
        return mAlexaAppLauncherCard;
    }

    @NonNull
    public Label getAndroidTitleLabel() {
        return mAndroidTitleLabel;
    }

    @NonNull
    public NotificationCardViewState getAppRedirectionCard() {
        return mAppRedirectionCard;
    }

    @NonNull
    public AudioCalibrationViewState getAudioCalibrationCard() {
        return mAudioCalibrationCard;
    }

    @NonNull
    public View getBackground() {
        return mBackground;
    }

    @NonNull
    public ImageView getBackgroundImage() {
        return mBackgroundImage;
    }

    @NonNull
    public NotificationCardViewState getBackgroundLocationPermissionCard() {
        return mBackgroundLocationPermissionCard;
    }

    @NonNull
    public NotificationCardViewState getBluetoothPermissionCard() {
        return mBluetoothPermissionCard;
    }

    @NonNull
    public ContactSyncNeededCardViewState getContactSyncNeededCard() {
        return mContactSyncNeededCard;
    }

    @NonNull
    public NotificationCardViewState getLocationPermissionCard() {
        return mLocationPermissionCard;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public IconButton getNavBarLeftButton() {
        return mNavBarLeftButton;
    }

    @NonNull
    public IconButton getNavBarRightButton() {
        return mNavBarRightButton;
    }

    @NonNull
    public NoLTESubscriptionViewState getNoLTESubscriptionCard() {
        return mNoLTESubscriptionCard;
    }

    @NonNull
    public SavedLocationsViewState getSavedPlacesCard() {
        return mSavedPlacesCard;
    }

    /**
     * The only getter that may return null, so callers must check the result before using it.
     */
    @Nullable
    public NotificationCardViewState getTheftAlertCard() {
        return mTheftAlertCard;
    }

    @NonNull
    public Label getTitleLabel() {
        return mTitleLabel;
    }

    /**
     * Returns the stored list, not a copy; adding, removing or reordering sections through it
     * changes this state and therefore its equals and hashCode results.
     */
    @NonNull
    public ArrayList<DashboardSection> getVisibleCardList() {
        return mVisibleCardList;
    }

    @NonNull
    public WhereToCardViewState getWhereToCard() {
        return mWhereToCard;
    }

    @NonNull
    public NotificationCardViewState getWiFiPermissionCard() {
        return mWiFiPermissionCard;
    }

    @NonNull
    public WiFiConfigurationNeededCardViewState getWifiConfigurationNeededCard() {
        return mWifiConfigurationNeededCard;
    }
}
