/*
 * Resolves a layoutId and a view's tag into a generated binding object, and also provides two
 * reverse lookups: from tag to layoutId, and from BR value to name. getDataBinder turns the
 * layoutId into a dense internal number, 1 to 177, through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires a tag on the view and calls one of four helpers, chosen by blocks of 50. Each helper
 * compares the tag with the exact strings its layout accepts, then constructs the binding or
 * throws. getLayoutId reads InnerLayoutIdLookup, convertBrIdToString reads InnerBrLookup, and all
 * tables are static, filled once in static initializers and only read afterwards.
 */
package com.garmin.android.apps.gecko;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.DeviceSettingsBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.DashboardHeaderBinding;
import app.ui.binding.ActivityEulaBindingImpl;
import app.ui.binding.ActivityGetSmartphoneLinkBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ActivityOauthLoginBindingImpl;
import app.ui.binding.ActivityOnboardingTroubleshooterBindingImpl;
import app.ui.binding.ScrollNavBinding;
import app.ui.binding.MediaScreenBinding;
import app.ui.binding.ActivityPhotoEditBindingLandImpl;
import app.ui.binding.MediaLibraryFragmentBinding;
import app.ui.binding.ProgressOverlayBinding;
import app.ui.binding.WebViewBinding;
import app.ui.binding.FragmentPanelBinding;
import app.ui.binding.SimpleRelativeBinding;
import app.ui.binding.NavigationLayoutBinding;
import app.ui.binding.MediaControlsBinding;
import app.ui.binding.WebPageBinding;
import app.ui.binding.ActivityWorkoutDisplayLauncherBindingImpl;
import app.ui.binding.CameraConnectionStatusLayoutBindingImpl;
import app.ui.binding.StatusPanelBinding;
import app.ui.binding.ButtonCoordinatorBinding;
import app.ui.binding.DefaultNavBarBindingImpl;
import app.ui.binding.NavBarBindingImpl;
import app.ui.binding.MapPageBinding;
import app.ui.binding.SummaryItemBinding;
import app.ui.binding.DisclaimerLayoutBindingImpl;
import app.ui.binding.LocationItemBinding;
import app.ui.binding.ButtonCardBinding;
import app.ui.binding.FragmentAddVehicleCardBindingImpl;
import app.ui.binding.FragmentAlexaAppLaunchCardBindingImpl;
import app.ui.binding.DetailOverlayBinding;
import app.ui.binding.FragmentAmazonLoginCardBindingImpl;
import app.ui.binding.FragmentAmazonSettingsBindingImpl;
import app.ui.binding.FragmentAppRedirectionBindingImpl;
import app.ui.binding.FragmentAppRedirectionCardBindingImpl;
import app.ui.binding.DashboardButtonsBinding;
import app.ui.binding.FragmentAudioOutputBindingImpl;
import app.ui.binding.ControlButtonsBinding;
import app.ui.binding.DashboardNotificationBinding;
import app.ui.binding.FragmentBlePairingBindingImpl;
import app.ui.binding.NotificationCardBinding;
import app.ui.binding.ProgressScreenBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.FragmentCallingPermissionsCardBindingImpl;
import app.ui.binding.FragmentCallingSetupCardBindingImpl;
import app.ui.binding.FragmentCameraSetupBindingImpl;
import app.ui.binding.NavigationScreenBinding;
import app.ui.binding.FragmentContactSyncNeededCardBindingImpl;
import app.ui.binding.ProgressNavBinding;
import app.ui.binding.DashboardFragmentBinding;
import app.ui.binding.DialogPageBinding;
import app.ui.binding.ToggleItemBinding;
import app.ui.binding.ListPageBinding;
import app.ui.binding.FragmentDestinationCardBindingImpl;
import app.ui.binding.NavScreenBinding;
import app.ui.binding.TrackItemBinding;
import app.ui.binding.ContentBinding;
import app.ui.binding.NavigationPanelBinding;
import app.ui.binding.FlexGuidelineBinding;
import app.ui.binding.TrackListBinding;
import app.ui.binding.FragmentDialogWhatsNewCardBindingImpl;
import app.ui.binding.FragmentDriveSelectionBindingImpl;
import app.ui.binding.FragmentEulaBindingImpl;
import app.ui.binding.NavBarPageBinding;
import app.ui.binding.ActionPanelBinding;
import app.ui.binding.DetailRowBinding;
import app.ui.binding.DetailItemBinding;
import app.ui.binding.NavPageBinding;
import app.ui.binding.NavigationPageBinding;
import app.ui.binding.OverlayControlsBinding;
import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.ScreenLayoutBinding;
import app.ui.binding.FragmentIncidentMessagingCountryCodeBindingImpl;
import app.ui.binding.NavBarNoRhsScreenBinding;
import app.ui.binding.FragmentIncidentMessagingTermsOfUseBindingImpl;
import app.ui.binding.FragmentLegacyBtcPairingSetupBindingImpl;
import app.ui.binding.StreamPreviewBinding;
import app.ui.binding.CameraScreenBinding;
import app.ui.binding.DashboardContentBinding;
import app.ui.binding.VehicleSelectionBinding;
import app.ui.binding.FragmentLocationEditorBindingImpl;
import app.ui.binding.FragmentLocationPermissionCardBindingImpl;
import app.ui.binding.FragmentLovesLoyaltyInfoCardBindingImpl;
import app.ui.binding.FragmentMaxBlockSizeBindingImpl;
import app.ui.binding.FragmentMediaInfoPermissionsCardBindingImpl;
import app.ui.binding.FragmentMediaLibraryBindingImpl;
import app.ui.binding.DialogButtonPanelBinding;
import app.ui.binding.DashboardItemBindingImpl;
import app.ui.binding.FragmentNoLteSubscriptionCardBindingImpl;
import app.ui.binding.FragmentOnboardingTutorialBindingImpl;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.FragmentOptionsPanelBindingImpl;
import app.ui.binding.NavBarScreenBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.MediaViewerBinding;
import app.ui.binding.MediaPageBinding;
import app.ui.binding.FragmentPhotoEditShareBindingImpl;
import app.ui.binding.NavigatedPageBinding;
import app.ui.binding.FragmentProductTourHeadsetControlsBindingImpl;
import app.ui.binding.ScrollableContentBindingImpl;
import app.ui.binding.HeaderBindingImpl;
import app.ui.binding.NavDetailBinding;
import app.ui.binding.NavHeaderBinding;
import app.ui.binding.ItemRowBinding;
import app.ui.binding.CameraPreviewBinding;
import app.ui.binding.NavBarListBinding;
import app.ui.binding.NavListBinding;
import app.ui.binding.FragmentStatusCardBindingImpl;
import app.ui.binding.FragmentStatusCardsBindingImpl;
import app.ui.binding.PageHeaderBinding;
import app.ui.binding.NotificationListItemBinding;
import app.ui.binding.LabelListBinding;
import app.ui.binding.FragmentThingsToTryOnboardingBindingImpl;
import app.ui.binding.ThingsToTrySettingsBinding;
import app.ui.binding.SpacerBinding;
import app.ui.binding.AnimationBinding;
import app.ui.binding.TextLabelBinding;
import app.ui.binding.PlaybackControlsBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.TwoButtonBinding;
import app.ui.binding.StatusImageBinding;
import app.ui.binding.LinearBarBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.FormScreenBinding;
import app.ui.binding.ScreenDetailBinding;
import app.ui.binding.RadioInputBindingImpl;
import app.ui.binding.WebPageBindingImpl;
import app.ui.binding.FragmentUserRatingBindingImpl;
import app.ui.binding.IconButtonBarBinding;
import app.ui.binding.FragmentVaultEnableSubscriptionBindingImpl;
import app.ui.binding.FragmentVaultGalleryBindingImpl;
import app.ui.binding.NavBarFrameBinding;
import app.ui.binding.FragmentVaultSettingsBindingImpl;
import app.ui.binding.NavBarContainerBinding;
import app.ui.binding.PageBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.PlayerBinding;
import app.ui.binding.FragmentVaultSubscriptionStatusBindingImpl;
import app.ui.binding.CameraSelectionBinding;
import app.ui.binding.ProgressSummaryBinding;
import app.ui.binding.MediaPlayerBinding;
import app.ui.binding.FragmentVideoEditPlayerBindingLandImpl;
import app.ui.binding.FragmentVideoEditPlayerOverlayBindingImpl;
import app.ui.binding.FragmentVideoEditPlayerOverlayBindingLandImpl;
import app.ui.binding.MediaControlBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.SummaryBinding;
import app.ui.binding.VoiceDownloadCardBindingImpl;
import app.ui.binding.FeatureHeaderBinding;
import app.ui.binding.ScreenWithNavBarBinding;
import app.ui.binding.DashboardSummaryBinding;
import app.ui.binding.DashboardActionsBinding;
import app.ui.binding.FormViewBinding;
import app.ui.binding.StatusPanelBindingImpl;
import app.ui.binding.FragmentWifiConnectionsFinishedBindingImpl;
import app.ui.binding.FragmentWifiConnectionsNetworksBindingImpl;
import app.ui.binding.DetailFormBinding;
import app.ui.binding.ScrollableDashboardBinding;
import app.ui.binding.NotificationContainerBinding;
import app.ui.binding.FragmentWorkoutDisplayBindingImpl;
import app.ui.binding.LabelTextBinding;
import app.ui.binding.ListItemActionBinding;
import app.ui.binding.IncidentMessagingContactEditItemBindingImpl;
import app.ui.binding.LoadingButtonsScreenBinding;
import app.ui.binding.LocateVehicleVehicleItemBindingImpl;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.NotificationCardBindingImpl;
import app.ui.binding.RadioOptionBindingImpl;
import app.ui.binding.OptionsListItemBindingImpl;
import app.ui.binding.CheckBoxRowBinding;
import app.ui.binding.MediaItemBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.SingleButtonBinding;
import app.ui.binding.TroubleshooterLauncherItemBindingImpl;
import app.ui.binding.VaultMediaItemBinding;
import app.ui.binding.ScrollPanelBinding;
import app.ui.binding.WhereToRecentLocationItemBindingImpl;
import app.ui.binding.DashboardTileBinding;
import app.ui.binding.ItemViewBinding;
import app.ui.binding.TitleLabelBindingImpl;
import app.ui.binding.WifiConnectionsListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides two getDataBinder forms,
 * getLayoutId, convertBrIdToString and collectDependencies. The class keeps no instance state, and
 * every lookup method reads the static tables below, so all instances answer identically. The
 * three tables must agree with each other. A tag in InnerLayoutIdLookup must map to a layoutId
 * present in INTERNAL_LAYOUT_ID_LOOKUP, and that layout's case must test for the very same tag
 * string. If they drift apart, getLayoutId and getDataBinder disagree about one layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds a new list on every call, holding one freshly constructed mapper from each of six
     * other modules, with the library's base adapters mapper first. Nothing is cached, so each
     * caller gets and owns a separate list and separate mapper instances. Each mapper is created
     * with a no-argument constructor, so adding another dependency needs only one more add call
     * here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 6 equals the number of add calls below, so the backing array is sized once. A
        // seventh dependency would still be accepted, because ArrayList grows, but the hint should
        // be raised with it.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        // The list keeps the order of the add calls, and the library's own base adapters mapper is
        // placed first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garmin.android.lib.binding.DataBinderMapperImpl());
        result.add(new com.garmin.android.lib.blecam.DataBinderMapperImpl());
        result.add(new com.garmin.android.lib.bugreporter.DataBinderMapperImpl());
        result.add(new com.garmin.android.lib.userinterface.DataBinderMapperImpl());
        // The last dependency comes from a package outside the application's own namespaces, but
        // it is constructed and added in the same way as the others.
        result.add(new com.github.tomeees.scrollpicker.DataBinderMapperImpl());
        return result;
    }

    /**
     * Internal layout numbers run from 1 through 177 with no gaps and no repeats. They must stay
     * above zero, because getDataBinder reads 0 from INTERNAL_LAYOUT_ID_LOOKUP as an unknown
     * layout, so a constant of 0 would never be dispatched. The value also picks the helper:
     * (value - 1) / 50 selects one of four blocks, and the case for each constant must sit in the
     * helper for its block.
     */
    private static final int LAYOUT_ACTIVITYBUGREPORTER = 1;

    private static final int LAYOUT_ACTIVITYCONNECTIONTROUBLESHOOTER = 2;

    /**
     * The path of one value: the layoutId for activity_enable_system_access looks up to 3. Then (3
     * - 1) / 50 = 0 sends it to createBindingsFor1To50, and that helper returns a
     * DashboardHeaderBinding when the tag is layout/activity_enable_system_access_0.
     */
    private static final int LAYOUT_ACTIVITYENABLESYSTEMACCESS = 3;

    private static final int LAYOUT_ACTIVITYEULA = 4;

    private static final int LAYOUT_ACTIVITYGETSMARTPHONELINK = 5;

    private static final int LAYOUT_ACTIVITYMAIN = 6;

    private static final int LAYOUT_ACTIVITYOAUTHLOGIN = 7;

    private static final int LAYOUT_ACTIVITYONBOARDINGTROUBLESHOOTER = 8;

    private static final int LAYOUT_ACTIVITYOPENSOURCE = 9;

    /**
     * Activity photo edit has two layout variants that share this one number. Which binding class
     * is built depends on whether the tag starts with the layout-land or the layout folder, not on
     * a separate constant.
     */
    private static final int LAYOUT_ACTIVITYPHOTOEDIT = 10;

    private static final int LAYOUT_ACTIVITYREVIEWFOOTAGE = 11;

    private static final int LAYOUT_ACTIVITYSAVEDLOCATIONS = 12;

    private static final int LAYOUT_ACTIVITYTHINGSTOTRYWEBVIEW = 13;

    private static final int LAYOUT_ACTIVITYTROUBLESHOOTER = 14;

    private static final int LAYOUT_ACTIVITYTROUBLESHOOTERLAUNCHER = 15;

    /**
     * Like LAYOUT_ACTIVITYPHOTOEDIT, this number covers both the layout-land and the layout tag
     * variant, and the two variants produce different binding classes.
     */
    private static final int LAYOUT_ACTIVITYVIDEOEDIT = 16;

    private static final int LAYOUT_ACTIVITYWEBVIEW = 17;

    private static final int LAYOUT_ACTIVITYWORKOUTDISPLAYLAUNCHER = 18;

    private static final int LAYOUT_CAMERACONNECTIONSTATUSLAYOUT = 19;

    private static final int LAYOUT_CAMERASELECTIONBUTTONLIST = 20;

    private static final int LAYOUT_CATEGORYLISTITEM = 21;

    private static final int LAYOUT_DEFAULTNAVBAR = 22;

    private static final int LAYOUT_DEFAULTNAVBARNORHS = 23;

    private static final int LAYOUT_DIALOGNAVIGATIONCONFIRMATION = 24;

    /**
     * LAYOUT_DIALOGSERVICELISTOPTIONITEM (25) and LAYOUT_FRAGMENTDIALOGSERVICELISTOPTION (60) are
     * distinct numbers handled in different helpers. Their tags differ, so one layout's view
     * passed with the other's layoutId throws.
     */
    private static final int LAYOUT_DIALOGSERVICELISTOPTIONITEM = 25;

    private static final int LAYOUT_DISCLAIMERLAYOUT = 26;

    private static final int LAYOUT_EDITORLOCATIONITEM = 27;

    private static final int LAYOUT_FRAGMENTADDDEVICECARD = 28;

    private static final int LAYOUT_FRAGMENTADDVEHICLECARD = 29;

    private static final int LAYOUT_FRAGMENTALEXAAPPLAUNCHCARD = 30;

    private static final int LAYOUT_FRAGMENTAMAZONLOGIN = 31;

    private static final int LAYOUT_FRAGMENTAMAZONLOGINCARD = 32;

    private static final int LAYOUT_FRAGMENTAMAZONSETTINGS = 33;

    private static final int LAYOUT_FRAGMENTAPPREDIRECTION = 34;

    private static final int LAYOUT_FRAGMENTAPPREDIRECTIONCARD = 35;

    private static final int LAYOUT_FRAGMENTAUDIOCALIBRATIONCARD = 36;

    private static final int LAYOUT_FRAGMENTAUDIOOUTPUT = 37;

    private static final int LAYOUT_FRAGMENTAUDIOOUTPUTCARD = 38;

    private static final int LAYOUT_FRAGMENTBACKGROUNDLOCATIONPERMISSIONCARD = 39;

    private static final int LAYOUT_FRAGMENTBLEPAIRING = 40;

    private static final int LAYOUT_FRAGMENTBLUETOOTHPERMISSIONCARD = 41;

    private static final int LAYOUT_FRAGMENTBTCPAIRING = 42;

    private static final int LAYOUT_FRAGMENTCALLERIDPERMISSIONCARD = 43;

    private static final int LAYOUT_FRAGMENTCALLINGPERMISSIONSCARD = 44;

    private static final int LAYOUT_FRAGMENTCALLINGSETUPCARD = 45;

    private static final int LAYOUT_FRAGMENTCAMERASETUP = 46;

    private static final int LAYOUT_FRAGMENTCONSENTSETTINGS = 47;

    private static final int LAYOUT_FRAGMENTCONTACTSYNCNEEDEDCARD = 48;

    private static final int LAYOUT_FRAGMENTCTKDBTCPAIRING = 49;

    /**
     * 50 is the last value of the first block: (50 - 1) / 50 = 0, so its case must live in
     * createBindingsFor1To50. Renumbering across a boundary means moving the case to the other
     * helper as well. Otherwise the helper that is reached falls through to its final return null.
     */
    private static final int LAYOUT_FRAGMENTDASHBOARD = 50;

    /**
     * 51 opens the second block: (51 - 1) / 50 = 1 routes it to createBindingsFor51To100, although
     * it is only one above LAYOUT_FRAGMENTDASHBOARD.
     */
    private static final int LAYOUT_FRAGMENTDASHCAMBLEPAIRING = 51;

    private static final int LAYOUT_FRAGMENTDASHCAMCARD = 52;

    private static final int LAYOUT_FRAGMENTDASHCAMPOSITION = 53;

    private static final int LAYOUT_FRAGMENTDESTINATIONCARD = 54;

    private static final int LAYOUT_FRAGMENTDEVICESELECTION = 55;

    private static final int LAYOUT_FRAGMENTDEVICESTATUS = 56;

    private static final int LAYOUT_FRAGMENTDEVICETRACKINGCONFIGURATION = 57;

    private static final int LAYOUT_FRAGMENTDEZLWATCHPAIRING = 58;

    private static final int LAYOUT_FRAGMENTDIALOGSERVICEALERTITEMDIALOG = 59;

    private static final int LAYOUT_FRAGMENTDIALOGSERVICELISTOPTION = 60;

    private static final int LAYOUT_FRAGMENTDIALOGWHATSNEWCARD = 61;

    private static final int LAYOUT_FRAGMENTDRIVESELECTION = 62;

    private static final int LAYOUT_FRAGMENTEULA = 63;

    private static final int LAYOUT_FRAGMENTFINISHDEVICESETUP = 64;

    private static final int LAYOUT_FRAGMENTFLYINGJLOYALTYINFOCARD = 65;

    private static final int LAYOUT_FRAGMENTFORGOTTENDEVICECARD = 66;

    /**
     * The tag this constant's case accepts is built from a different layout name than the
     * constant's own. Tag strings for this number must therefore be copied from
     * InnerLayoutIdLookup, not derived from the constant name. LAYOUT_FRAGMENTVENDORLOGIN on the
     * next constant is the same.
     */
    private static final int LAYOUT_FRAGMENTVENDOREXPLORE = 67;

    private static final int LAYOUT_FRAGMENTVENDORLOGIN = 68;

    private static final int LAYOUT_FRAGMENTGDPRNOTICE = 69;

    private static final int LAYOUT_FRAGMENTGPXFILESHARING = 70;

    private static final int LAYOUT_FRAGMENTHEADSETPAIRING = 71;

    private static final int LAYOUT_FRAGMENTINCIDENTMESSAGINGCONFIGURATION = 72;

    private static final int LAYOUT_FRAGMENTINCIDENTMESSAGINGCONTACTEDIT = 73;

    private static final int LAYOUT_FRAGMENTINCIDENTMESSAGINGCOUNTRYCODE = 74;

    private static final int LAYOUT_FRAGMENTINCIDENTMESSAGINGSTART = 75;

    private static final int LAYOUT_FRAGMENTINCIDENTMESSAGINGTERMSOFUSE = 76;

    private static final int LAYOUT_FRAGMENTLEGACYBTCPAIRINGSETUP = 77;

    private static final int LAYOUT_FRAGMENTLIVEFEED = 78;

    /**
     * The live feed page number also stands for two tag variants, landscape and default, and each
     * variant is mapped to its own binding class.
     */
    private static final int LAYOUT_FRAGMENTLIVEFEEDPAGE = 79;

    private static final int LAYOUT_FRAGMENTLOCATEVEHICLE = 80;

    private static final int LAYOUT_FRAGMENTLOCATIONEDITOR = 81;

    private static final int LAYOUT_FRAGMENTLOCATIONPERMISSIONCARD = 82;

    private static final int LAYOUT_FRAGMENTLOVESLOYALTYINFOCARD = 83;

    private static final int LAYOUT_FRAGMENTMAXBLOCKSIZE = 84;

    private static final int LAYOUT_FRAGMENTMEDIAINFOPERMISSIONSCARD = 85;

    private static final int LAYOUT_FRAGMENTMEDIALIBRARY = 86;

    private static final int LAYOUT_FRAGMENTMIGRATIONAPPLAUNCHCARD = 87;

    private static final int LAYOUT_FRAGMENTMYLOCATIONSCARD = 88;

    private static final int LAYOUT_FRAGMENTNOLTESUBSCRIPTIONCARD = 89;

    private static final int LAYOUT_FRAGMENTONBOARDINGTUTORIAL = 90;

    private static final int LAYOUT_FRAGMENTOPTIONSLISTDIALOG = 91;

    private static final int LAYOUT_FRAGMENTOPTIONSPANEL = 92;

    private static final int LAYOUT_FRAGMENTPERMISSIONS = 93;

    /**
     * Export progress has both variants too, but both tags lead to the same binding class. Here
     * the folder prefix only decides whether the tag is accepted at all.
     */
    private static final int LAYOUT_FRAGMENTPHOTOEDITEXPORTPROGRESS = 94;

    /**
     * Photo viewer: two variants and two binding classes, all behind this one internal number.
     */
    private static final int LAYOUT_FRAGMENTPHOTOEDITPHOTOVIEWER = 95;

    private static final int LAYOUT_FRAGMENTPHOTOEDITSHARE = 96;

    private static final int LAYOUT_FRAGMENTPRODUCTTOURFLASHLIGHT = 97;

    private static final int LAYOUT_FRAGMENTPRODUCTTOURHEADSETCONTROLS = 98;

    private static final int LAYOUT_FRAGMENTPRODUCTTOURMAIN = 99;

    /**
     * 100 closes the second block, since (100 - 1) / 50 = 1. It is the last case handled by
     * createBindingsFor51To100.
     */
    private static final int LAYOUT_FRAGMENTPRODUCTTOURNOISECANCELLATION = 100;

    /**
     * 101 is the first value whose quotient is 2, since (101 - 1) / 50 = 2. It therefore starts
     * createBindingsFor101To150.
     */
    private static final int LAYOUT_FRAGMENTPRODUCTTOURPHONECALLS = 101;

    private static final int LAYOUT_FRAGMENTPRODUCTTOURVOICEASSISTANT = 102;

    private static final int LAYOUT_FRAGMENTSAVEDLOCATIONS = 103;

    private static final int LAYOUT_FRAGMENTSCANQRCODE = 104;

    private static final int LAYOUT_FRAGMENTSETTINGS = 105;

    private static final int LAYOUT_FRAGMENTSMARTNOTIFICATIONSSETTINGS = 106;

    private static final int LAYOUT_FRAGMENTSTATUSCARD = 107;

    private static final int LAYOUT_FRAGMENTSTATUSCARDS = 108;

    private static final int LAYOUT_FRAGMENTSYSTEMALERTPERMISSIONCARD = 109;

    private static final int LAYOUT_FRAGMENTTHEFTALERTCARD = 110;

    private static final int LAYOUT_FRAGMENTTHINGSTOTRYCARD = 111;

    private static final int LAYOUT_FRAGMENTTHINGSTOTRYONBOARDING = 112;

    private static final int LAYOUT_FRAGMENTTHINGSTOTRYSETTINGS = 113;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERBLUETOOTH = 114;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERDYNAMICHEADERIMAGE = 115;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERINPUTATTACHMENT = 116;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERLAUNCHER = 117;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERPROGRESS = 118;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERRESTART = 119;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERSTATICHEADERIMAGE = 120;

    private static final int LAYOUT_FRAGMENTTROUBLESHOOTERZERO = 121;

    private static final int LAYOUT_FRAGMENTTRUCKPARKINGEUROPELOGIN = 122;

    private static final int LAYOUT_FRAGMENTTRUCKPARKINGEUROPEREGISTRATION = 123;

    private static final int LAYOUT_FRAGMENTTRUCKPARKINGEUROPESETTINGS = 124;

    private static final int LAYOUT_FRAGMENTTTSSETTINGS = 125;

    private static final int LAYOUT_FRAGMENTUACWIZARD = 126;

    private static final int LAYOUT_FRAGMENTUSERRATING = 127;

    private static final int LAYOUT_FRAGMENTUSERRATINGCARD = 128;

    private static final int LAYOUT_FRAGMENTVAULTENABLESUBSCRIPTION = 129;

    private static final int LAYOUT_FRAGMENTVAULTGALLERY = 130;

    private static final int LAYOUT_FRAGMENTVAULTOVERVIEW = 131;

    private static final int LAYOUT_FRAGMENTVAULTSETTINGS = 132;

    private static final int LAYOUT_FRAGMENTVAULTSETTINGSCONTROL = 133;

    private static final int LAYOUT_FRAGMENTVAULTSETUP = 134;

    /**
     * Vault share is the case that tests its default-folder tag before the landscape one. The
     * checks are exact equality on two distinct strings, so the order of the two tests has no
     * effect on the result.
     */
    private static final int LAYOUT_FRAGMENTVAULTSHARE = 135;

    private static final int LAYOUT_FRAGMENTVAULTSUBSCRIPTIONSTATUS = 136;

    private static final int LAYOUT_FRAGMENTVIDEOEDITCAMERASELECTION = 137;

    private static final int LAYOUT_FRAGMENTVIDEOEDITEXPORT = 138;

    /**
     * The player number and the overlay number after it each accept two tags, layout-land and
     * layout, and build a different binding for each.
     */
    private static final int LAYOUT_FRAGMENTVIDEOEDITPLAYER = 139;

    private static final int LAYOUT_FRAGMENTVIDEOEDITPLAYEROVERLAY = 140;

    private static final int LAYOUT_FRAGMENTVIDEOEDITSHARE = 141;

    private static final int LAYOUT_FRAGMENTVIDEOEDITTRIM = 142;

    private static final int LAYOUT_FRAGMENTVIDEOEDITVIEWPORT = 143;

    private static final int LAYOUT_FRAGMENTVOICEDOWNLOADCARD = 144;

    private static final int LAYOUT_FRAGMENTWHATSNEWDISPLAYSECTION = 145;

    private static final int LAYOUT_FRAGMENTWHERETO = 146;

    private static final int LAYOUT_FRAGMENTWHERETOCARD = 147;

    private static final int LAYOUT_FRAGMENTWIFICONFIGURATIONNEEDEDCARD = 148;

    private static final int LAYOUT_FRAGMENTWIFICONNECTIONSADDNETWORK = 149;

    /**
     * 150 is the last value of the third block, since (150 - 1) / 50 = 2.
     */
    private static final int LAYOUT_FRAGMENTWIFICONNECTIONSCONNECTING = 150;

    /**
     * 151 starts the fourth block, since (151 - 1) / 50 = 3, and is handled by
     * createBindingsFor151To177.
     */
    private static final int LAYOUT_FRAGMENTWIFICONNECTIONSFINISHED = 151;

    private static final int LAYOUT_FRAGMENTWIFICONNECTIONSNETWORKS = 152;

    private static final int LAYOUT_FRAGMENTWIFICONNECTIONSPASSWORD = 153;

    private static final int LAYOUT_FRAGMENTWIFICONNECTIONSSETTINGS = 154;

    private static final int LAYOUT_FRAGMENTWIFIPERMISSIONCARD = 155;

    private static final int LAYOUT_FRAGMENTWORKOUTDISPLAY = 156;

    private static final int LAYOUT_FRAGMENTWORKOUTDISPLAYSECTION = 157;

    private static final int LAYOUT_INCIDENTMESSAGINGCONTACT = 158;

    private static final int LAYOUT_INCIDENTMESSAGINGCONTACTEDITITEM = 159;

    private static final int LAYOUT_LIVEFEEDSTATUS = 160;

    private static final int LAYOUT_LOCATEVEHICLEVEHICLEITEM = 161;

    private static final int LAYOUT_MEDIALIBRARYFOOTAGEITEM = 162;

    private static final int LAYOUT_NOTIFICATIONCARD = 163;

    private static final int LAYOUT_OPTIONSLISTDIALOGITEM = 164;

    private static final int LAYOUT_OPTIONSLISTITEM = 165;

    private static final int LAYOUT_ROUTELISTITEM = 166;

    private static final int LAYOUT_SAVEDLOCATIONITEM = 167;

    private static final int LAYOUT_THINGSTOTRYITEM = 168;

    private static final int LAYOUT_TROUBLESHOOTERDEVICEITEM = 169;

    private static final int LAYOUT_TROUBLESHOOTERLAUNCHERITEM = 170;

    private static final int LAYOUT_VAULTGALLERYMEDIAITEM = 171;

    private static final int LAYOUT_VEHICLESELECTIONBUTTONLIST = 172;

    private static final int LAYOUT_WHERETORECENTLOCATIONITEM = 173;

    private static final int LAYOUT_WHERETOSAVEDLOCATIONITEM = 174;

    private static final int LAYOUT_WHERETOSEARCHRESULTITEM = 175;

    private static final int LAYOUT_WHERETOTITLEITEM = 176;

    /**
     * 177 is the highest number and equals the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP, with
     * (177 - 1) / 50 = 3. A new layout would take 178, which still lands in block 3, as every
     * value up to 200 does. 201 would give quotient 4, which the switch in getDataBinder has no
     * case for, so that layout would return null.
     */
    private static final int LAYOUT_WIFICONNECTIONSLISTITEM = 177;

    /**
     * Maps each layoutId a caller may pass to the dense numbers above. SparseIntArray keeps its
     * keys sorted and finds them by binary search. Its get returns 0 for a missing key, which is
     * why every internal number is positive. Capacity 177 is the count of put calls in the static
     * block below, but it is only an initial size, and further puts still fit.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(177);

    static {
        // Each put pairs a caller-facing layoutId with its internal number. The keys must be the
        // same numbers InnerLayoutIdLookup returns for the matching tags. For example,
        // layout/activity_bug_reporter_0 gives 2131492892 there, and 2131492892 gives 1 here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492892, LAYOUT_ACTIVITYBUGREPORTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492893, LAYOUT_ACTIVITYCONNECTIONTROUBLESHOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492894, LAYOUT_ACTIVITYENABLESYSTEMACCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492895, LAYOUT_ACTIVITYEULA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492896, LAYOUT_ACTIVITYGETSMARTPHONELINK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492897, LAYOUT_ACTIVITYMAIN);
        // The keys are not contiguous: between the keys for activity_main and
        // activity_oauth_login, the value 2131492898 has no entry. getDataBinder called with it
        // gets 0 from the lookup and returns null without reading the view's tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492899, LAYOUT_ACTIVITYOAUTHLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492901, LAYOUT_ACTIVITYONBOARDINGTROUBLESHOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492902, LAYOUT_ACTIVITYOPENSOURCE);
        // Only one key exists for activity photo edit, although two tags exist. The landscape and
        // default tags are told apart later, inside the case, not here.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492903, LAYOUT_ACTIVITYPHOTOEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492905, LAYOUT_ACTIVITYREVIEWFOOTAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492906, LAYOUT_ACTIVITYSAVEDLOCATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492908, LAYOUT_ACTIVITYTHINGSTOTRYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492909, LAYOUT_ACTIVITYTROUBLESHOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492910, LAYOUT_ACTIVITYTROUBLESHOOTERLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492911, LAYOUT_ACTIVITYVIDEOEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492912, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492913, LAYOUT_ACTIVITYWORKOUTDISPLAYLAUNCHER);
        // The keys jump here from 2131492913 to 2131492930. Values in between are absent from this
        // table, so they take the unknown-layout path, while the internal numbers continue from 18
        // to 19.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492930, LAYOUT_CAMERACONNECTIONSTATUSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492931, LAYOUT_CAMERASELECTIONBUTTONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492932, LAYOUT_CATEGORYLISTITEM);
        // The keys jump by six from 2131492932 to 2131492938, while the internal numbers go from
        // 21 to 22.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492938, LAYOUT_DEFAULTNAVBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492939, LAYOUT_DEFAULTNAVBARNORHS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492956, LAYOUT_DIALOGNAVIGATIONCONFIRMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492957, LAYOUT_DIALOGSERVICELISTOPTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492958, LAYOUT_DISCLAIMERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492962, LAYOUT_EDITORLOCATIONITEM);
        // Keys from here to 2131492980 are consecutive and give numbers 28 to 38: eleven keys,
        // eleven numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492970, LAYOUT_FRAGMENTADDDEVICECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492971, LAYOUT_FRAGMENTADDVEHICLECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492972, LAYOUT_FRAGMENTALEXAAPPLAUNCHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492973, LAYOUT_FRAGMENTAMAZONLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492974, LAYOUT_FRAGMENTAMAZONLOGINCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492975, LAYOUT_FRAGMENTAMAZONSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492976, LAYOUT_FRAGMENTAPPREDIRECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492977, LAYOUT_FRAGMENTAPPREDIRECTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492978, LAYOUT_FRAGMENTAUDIOCALIBRATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492979, LAYOUT_FRAGMENTAUDIOOUTPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492980, LAYOUT_FRAGMENTAUDIOOUTPUTCARD);
        // Keys 2131492981 to 2131492986 have no entries, so layoutIds in that range get null from
        // getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492987, LAYOUT_FRAGMENTBACKGROUNDLOCATIONPERMISSIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492988, LAYOUT_FRAGMENTBLEPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492989, LAYOUT_FRAGMENTBLUETOOTHPERMISSIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492990, LAYOUT_FRAGMENTBTCPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492991, LAYOUT_FRAGMENTCALLERIDPERMISSIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492992, LAYOUT_FRAGMENTCALLINGPERMISSIONSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492993, LAYOUT_FRAGMENTCALLINGSETUPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492994, LAYOUT_FRAGMENTCAMERASETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492996, LAYOUT_FRAGMENTCONSENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492997, LAYOUT_FRAGMENTCONTACTSYNCNEEDEDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492998, LAYOUT_FRAGMENTCTKDBTCPAIRING);
        // Key 2131492999 gives 50, and key 2131493000 on the next line gives 51. These two
        // adjacent keys therefore land in different helpers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131492999, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493000, LAYOUT_FRAGMENTDASHCAMBLEPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493001, LAYOUT_FRAGMENTDASHCAMCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493002, LAYOUT_FRAGMENTDASHCAMPOSITION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493003, LAYOUT_FRAGMENTDESTINATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493006, LAYOUT_FRAGMENTDEVICESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493007, LAYOUT_FRAGMENTDEVICESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493008, LAYOUT_FRAGMENTDEVICETRACKINGCONFIGURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493009, LAYOUT_FRAGMENTDEZLWATCHPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493011, LAYOUT_FRAGMENTDIALOGSERVICEALERTITEMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493012, LAYOUT_FRAGMENTDIALOGSERVICELISTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493013, LAYOUT_FRAGMENTDIALOGWHATSNEWCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493014, LAYOUT_FRAGMENTDRIVESELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493015, LAYOUT_FRAGMENTEULA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493016, LAYOUT_FRAGMENTFINISHDEVICESETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493017, LAYOUT_FRAGMENTFLYINGJLOYALTYINFOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493018, LAYOUT_FRAGMENTFORGOTTENDEVICECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493019, LAYOUT_FRAGMENTVENDOREXPLORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493020, LAYOUT_FRAGMENTVENDORLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493021, LAYOUT_FRAGMENTGDPRNOTICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493023, LAYOUT_FRAGMENTGPXFILESHARING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493024, LAYOUT_FRAGMENTHEADSETPAIRING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493025, LAYOUT_FRAGMENTINCIDENTMESSAGINGCONFIGURATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493026, LAYOUT_FRAGMENTINCIDENTMESSAGINGCONTACTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493027, LAYOUT_FRAGMENTINCIDENTMESSAGINGCOUNTRYCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493028, LAYOUT_FRAGMENTINCIDENTMESSAGINGSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493029, LAYOUT_FRAGMENTINCIDENTMESSAGINGTERMSOFUSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493030, LAYOUT_FRAGMENTLEGACYBTCPAIRINGSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493031, LAYOUT_FRAGMENTLIVEFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493032, LAYOUT_FRAGMENTLIVEFEEDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493033, LAYOUT_FRAGMENTLOCATEVEHICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493034, LAYOUT_FRAGMENTLOCATIONEDITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493035, LAYOUT_FRAGMENTLOCATIONPERMISSIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493036, LAYOUT_FRAGMENTLOVESLOYALTYINFOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493037, LAYOUT_FRAGMENTMAXBLOCKSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493038, LAYOUT_FRAGMENTMEDIAINFOPERMISSIONSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493039, LAYOUT_FRAGMENTMEDIALIBRARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493040, LAYOUT_FRAGMENTMIGRATIONAPPLAUNCHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493041, LAYOUT_FRAGMENTMYLOCATIONSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493042, LAYOUT_FRAGMENTNOLTESUBSCRIPTIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493043, LAYOUT_FRAGMENTONBOARDINGTUTORIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493044, LAYOUT_FRAGMENTOPTIONSLISTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493045, LAYOUT_FRAGMENTOPTIONSPANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493047, LAYOUT_FRAGMENTPERMISSIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493048, LAYOUT_FRAGMENTPHOTOEDITEXPORTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493049, LAYOUT_FRAGMENTPHOTOEDITPHOTOVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493050, LAYOUT_FRAGMENTPHOTOEDITSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493052, LAYOUT_FRAGMENTPRODUCTTOURFLASHLIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493053, LAYOUT_FRAGMENTPRODUCTTOURHEADSETCONTROLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493054, LAYOUT_FRAGMENTPRODUCTTOURMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493055, LAYOUT_FRAGMENTPRODUCTTOURNOISECANCELLATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493056, LAYOUT_FRAGMENTPRODUCTTOURPHONECALLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493057, LAYOUT_FRAGMENTPRODUCTTOURVOICEASSISTANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493058, LAYOUT_FRAGMENTSAVEDLOCATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493059, LAYOUT_FRAGMENTSCANQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493060, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493061, LAYOUT_FRAGMENTSMARTNOTIFICATIONSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493062, LAYOUT_FRAGMENTSTATUSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493063, LAYOUT_FRAGMENTSTATUSCARDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493064, LAYOUT_FRAGMENTSYSTEMALERTPERMISSIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493065, LAYOUT_FRAGMENTTHEFTALERTCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493066, LAYOUT_FRAGMENTTHINGSTOTRYCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493067, LAYOUT_FRAGMENTTHINGSTOTRYONBOARDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493068, LAYOUT_FRAGMENTTHINGSTOTRYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493069, LAYOUT_FRAGMENTTROUBLESHOOTERBLUETOOTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493070, LAYOUT_FRAGMENTTROUBLESHOOTERDYNAMICHEADERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493071, LAYOUT_FRAGMENTTROUBLESHOOTERINPUTATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493072, LAYOUT_FRAGMENTTROUBLESHOOTERLAUNCHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493073, LAYOUT_FRAGMENTTROUBLESHOOTERPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493074, LAYOUT_FRAGMENTTROUBLESHOOTERRESTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493075, LAYOUT_FRAGMENTTROUBLESHOOTERSTATICHEADERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493076, LAYOUT_FRAGMENTTROUBLESHOOTERZERO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493077, LAYOUT_FRAGMENTTRUCKPARKINGEUROPELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493078, LAYOUT_FRAGMENTTRUCKPARKINGEUROPEREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493079, LAYOUT_FRAGMENTTRUCKPARKINGEUROPESETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493080, LAYOUT_FRAGMENTTTSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493081, LAYOUT_FRAGMENTUACWIZARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493082, LAYOUT_FRAGMENTUSERRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493083, LAYOUT_FRAGMENTUSERRATINGCARD);
        // Keys 2131493084 to 2131493090 give numbers 129 to 135 without gaps.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493084, LAYOUT_FRAGMENTVAULTENABLESUBSCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493085, LAYOUT_FRAGMENTVAULTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493086, LAYOUT_FRAGMENTVAULTOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493087, LAYOUT_FRAGMENTVAULTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493088, LAYOUT_FRAGMENTVAULTSETTINGSCONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493089, LAYOUT_FRAGMENTVAULTSETUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493090, LAYOUT_FRAGMENTVAULTSHARE);
        // Key 2131493091 is skipped, yet the internal numbers stay consecutive, 135 then 136. Each
        // put takes the next internal number whatever the key's value.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493092, LAYOUT_FRAGMENTVAULTSUBSCRIPTIONSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493093, LAYOUT_FRAGMENTVIDEOEDITCAMERASELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493094, LAYOUT_FRAGMENTVIDEOEDITEXPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493095, LAYOUT_FRAGMENTVIDEOEDITPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493096, LAYOUT_FRAGMENTVIDEOEDITPLAYEROVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493097, LAYOUT_FRAGMENTVIDEOEDITSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493098, LAYOUT_FRAGMENTVIDEOEDITTRIM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493099, LAYOUT_FRAGMENTVIDEOEDITVIEWPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493100, LAYOUT_FRAGMENTVOICEDOWNLOADCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493101, LAYOUT_FRAGMENTWHATSNEWDISPLAYSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493102, LAYOUT_FRAGMENTWHERETO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493103, LAYOUT_FRAGMENTWHERETOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493104, LAYOUT_FRAGMENTWIFICONFIGURATIONNEEDEDCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493105, LAYOUT_FRAGMENTWIFICONNECTIONSADDNETWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493106, LAYOUT_FRAGMENTWIFICONNECTIONSCONNECTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493107, LAYOUT_FRAGMENTWIFICONNECTIONSFINISHED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493108, LAYOUT_FRAGMENTWIFICONNECTIONSNETWORKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493109, LAYOUT_FRAGMENTWIFICONNECTIONSPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493110, LAYOUT_FRAGMENTWIFICONNECTIONSSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493111, LAYOUT_FRAGMENTWIFIPERMISSIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493112, LAYOUT_FRAGMENTWORKOUTDISPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493113, LAYOUT_FRAGMENTWORKOUTDISPLAYSECTION);
        // The keys jump from 2131493113 to 2131493120, while the internal numbers go from 157 to
        // 158.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493120, LAYOUT_INCIDENTMESSAGINGCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493121, LAYOUT_INCIDENTMESSAGINGCONTACTEDITITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493123, LAYOUT_LIVEFEEDSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493125, LAYOUT_LOCATEVEHICLEVEHICLEITEM);
        // 2131493146 gives 162, and the next key, 2131493194, gives 163. Large gaps in keys never
        // leave gaps in the internal numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493146, LAYOUT_MEDIALIBRARYFOOTAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493194, LAYOUT_NOTIFICATIONCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493209, LAYOUT_OPTIONSLISTDIALOGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493210, LAYOUT_OPTIONSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493232, LAYOUT_ROUTELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493233, LAYOUT_SAVEDLOCATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493248, LAYOUT_THINGSTOTRYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493249, LAYOUT_TROUBLESHOOTERDEVICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493250, LAYOUT_TROUBLESHOOTERLAUNCHERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493252, LAYOUT_VAULTGALLERYMEDIAITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493253, LAYOUT_VEHICLESELECTIONBUTTONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493254, LAYOUT_WHERETORECENTLOCATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493255, LAYOUT_WHERETOSAVEDLOCATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493256, LAYOUT_WHERETOSEARCHRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493257, LAYOUT_WHERETOTITLEITEM);
        // Last entry: key 2131493258 gives 177, the largest internal number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(2131493258, LAYOUT_WIFICONNECTIONSLISTITEM);
    }

    /**
     * Resolves one inflated root view into its binding. It translates the layoutId, requires a tag
     * on the view, routes by block of 50 to a helper, and lets the helper match the tag. It
     * returns null for an unknown layoutId or for an internal number outside the four blocks. It
     * throws RuntimeException for an untagged view of a known layout, and the helper throws
     * IllegalArgumentException for a tag the layout does not accept. An untagged view with an
     * unknown layoutId returns null without error, because the tag is read only after the lookup
     * succeeds.
     */
    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // A missing key yields 0 rather than throwing. This is what happens for any layoutId not
        // put in the static block above.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers mean a known layout. This test is the single guard before the
        // helpers, which therefore receive only values from 1 to 177.
        if(localizedLayoutId > 0) {
            // The tag is read from the view that was passed in. The helpers compare it by string
            // equality, so it carries both the layout name and, through its folder prefix, which
            // variant was inflated.
            final Object tag = view.getTag();
            if(tag == null) {
                // Fails fast for a known layout whose view has no tag. The unchecked
                // RuntimeException is not caught here and reaches the caller.
                throw new RuntimeException("view must have a tag");
            }
            // Integer division picks the helper: 1 gives 0 / 50 = 0, and 50 gives 49 / 50 = 0. 51
            // gives 50 / 50 = 1, 150 gives 149 / 50 = 2, and 177 gives 176 / 50 = 3. Splitting by
            // this quotient keeps each helper at 50 cases or fewer.
            switch((localizedLayoutId - 1) / 50) {
                case 0:
                    return createBindingsFor1To50(component, view, localizedLayoutId, tag);
                case 1:
                    return createBindingsFor51To100(component, view, localizedLayoutId, tag);
                case 2:
                    return createBindingsFor101To150(component, view, localizedLayoutId, tag);
                case 3:
                    // Case 3 reaches the last helper for every number from 151 through 200. Only
                    // 151 to 177 have cases there, so 178 to 200 would come back null from the
                    // helper.
                    return createBindingsFor151To177(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for an unknown layoutId. It would also be reached for a quotient of 4 or more,
        // since the switch has no default.
        return null;
    }

    /**
     * Handles internal numbers 1 through 50. Each case accepts one exact tag, or two for layouts
     * with a landscape variant. It passes the component and view straight to the binding's
     * constructor. The component arrives under the name mapper but is the same
     * DataBindingComponent that getDataBinder received. The tag is never null here, and equals on
     * a string literal returns false for a tag that is not a String, so any mismatch reaches the
     * case's throw.
     */
    private ViewDataBinding createBindingsFor1To50(DataBindingComponent mapper,
            View view, int localizedLayoutId, Object tag) {
        // Every case ends by returning or throwing, so no case falls through into the next one.
        switch(localizedLayoutId) {
            // Example: layoutId 2131492892 becomes 1, and (1 - 1) / 50 = 0 lands here, so a view
            // tagged layout/activity_bug_reporter_0 gets a DeviceSettingsBinding. The binding
            // class named in a case need not resemble the layout name, so read the case rather
            // than guessing the class.
            case  LAYOUT_ACTIVITYBUGREPORTER: {
                if ("layout/activity_bug_reporter_0".equals(tag)) {
                    return new DeviceSettingsBinding(mapper, view);
                }
                // The message carries the layout name and the received tag. A tag from another
                // layout, such as layout/activity_main_0 passed with this layoutId, shows up in
                // the exception text.
                throw new IllegalArgumentException("The tag for activity_bug_reporter is invalid. Received: " + tag);
            }
            // Number 2 comes from key 2131492893. A view tagged
            // layout/activity_connection_troubleshooter_0 becomes a ToolbarListBinding, and any
            // other tag throws with that tag in the message.
            case  LAYOUT_ACTIVITYCONNECTIONTROUBLESHOOTER: {
                if ("layout/activity_connection_troubleshooter_0".equals(tag)) {
                    return new ToolbarListBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_connection_troubleshooter is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYENABLESYSTEMACCESS: {
                if ("layout/activity_enable_system_access_0".equals(tag)) {
                    return new DashboardHeaderBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_enable_system_access is invalid. Received: " + tag);
            }
            // Number 4 comes from key 2131492895 and builds ActivityEulaBindingImpl. That class is
            // distinct from FragmentEulaBindingImpl, which is built for number 63, so the two eula
            // layouts are not interchangeable.
            case  LAYOUT_ACTIVITYEULA: {
                if ("layout/activity_eula_0".equals(tag)) {
                    return new ActivityEulaBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_eula is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYGETSMARTPHONELINK: {
                if ("layout/activity_get_smartphone_link_0".equals(tag)) {
                    return new ActivityGetSmartphoneLinkBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_get_smartphone_link is invalid. Received: " + tag);
            }
            // The accepted tag ends in _0, the same suffix as every tag string in this class. A
            // tag that differs in any character, that suffix included, counts as invalid.
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            // Number 7: the tag must be exactly layout/activity_oauth_login_0, underscores and
            // all, to pass the equality test.
            case  LAYOUT_ACTIVITYOAUTHLOGIN: {
                if ("layout/activity_oauth_login_0".equals(tag)) {
                    // This layout's binding is ActivityOauthLoginBindingImpl from app.ui.binding.
                    return new ActivityOauthLoginBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_oauth_login is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDINGTROUBLESHOOTER: {
                if ("layout/activity_onboarding_troubleshooter_0".equals(tag)) {
                    return new ActivityOnboardingTroubleshooterBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding_troubleshooter is invalid. Received: " + tag);
            }
            // Number 9 builds ScrollNavBinding. Its key, 2131492902, is one above the previous
            // layout's key, 2131492901.
            case  LAYOUT_ACTIVITYOPENSOURCE: {
                if ("layout/activity_open_source_0".equals(tag)) {
                    return new ScrollNavBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_open_source is invalid. Received: " + tag);
            }
            // The first of the two-variant cases, where the layout-land tag is tested before the
            // default one. The branches build different classes, ActivityPhotoEditBindingLandImpl
            // and MediaScreenBinding. Callers can therefore receive either type for the same
            // layoutId and should treat the result as ViewDataBinding unless they check which
            // variant was inflated.
            case  LAYOUT_ACTIVITYPHOTOEDIT: {
                if ("layout-land/activity_photo_edit_0".equals(tag)) {
                    return new ActivityPhotoEditBindingLandImpl(mapper, view);
                }
                if ("layout/activity_photo_edit_0".equals(tag)) {
                    return new MediaScreenBinding(mapper, view);
                }
                // Reached only when the tag matches neither variant, for example a tag with some
                // other folder prefix.
                throw new IllegalArgumentException("The tag for activity_photo_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYREVIEWFOOTAGE: {
                if ("layout/activity_review_footage_0".equals(tag)) {
                    return new MediaLibraryFragmentBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_review_footage is invalid. Received: " + tag);
            }
            // Number 12: activity_saved_locations gets ProgressOverlayBinding.
            // fragment_saved_locations, number 103, gets ItemRowBinding in
            // createBindingsFor101To150.
            case  LAYOUT_ACTIVITYSAVEDLOCATIONS: {
                if ("layout/activity_saved_locations_0".equals(tag)) {
                    return new ProgressOverlayBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_saved_locations is invalid. Received: " + tag);
            }
            // Number 13 and number 17 are separate webview layouts with separate tags and classes:
            // WebViewBinding here and WebPageBinding there.
            case  LAYOUT_ACTIVITYTHINGSTOTRYWEBVIEW: {
                if ("layout/activity_things_to_try_webview_0".equals(tag)) {
                    return new WebViewBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_things_to_try_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTROUBLESHOOTER: {
                if ("layout/activity_troubleshooter_0".equals(tag)) {
                    return new FragmentPanelBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_troubleshooter is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTROUBLESHOOTERLAUNCHER: {
                if ("layout/activity_troubleshooter_launcher_0".equals(tag)) {
                    return new SimpleRelativeBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_troubleshooter_launcher is invalid. Received: " + tag);
            }
            // The landscape tag yields MediaControlsBinding and the default tag yields
            // NavigationLayoutBinding. Both come from the single internal number 16.
            case  LAYOUT_ACTIVITYVIDEOEDIT: {
                if ("layout-land/activity_video_edit_0".equals(tag)) {
                    return new MediaControlsBinding(mapper, view);
                }
                if ("layout/activity_video_edit_0".equals(tag)) {
                    return new NavigationLayoutBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_video_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWEBVIEW: {
                if ("layout/activity_webview_0".equals(tag)) {
                    return new WebPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYWORKOUTDISPLAYLAUNCHER: {
                if ("layout/activity_workout_display_launcher_0".equals(tag)) {
                    return new ActivityWorkoutDisplayLauncherBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for activity_workout_display_launcher is invalid. Received: " + tag);
            }
            // Number 19 follows 18 although the keys jump. The helper sees only internal numbers,
            // never raw layoutIds.
            case  LAYOUT_CAMERACONNECTIONSTATUSLAYOUT: {
                if ("layout/camera_connection_status_layout_0".equals(tag)) {
                    return new CameraConnectionStatusLayoutBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for camera_connection_status_layout is invalid. Received: " + tag);
            }
            // Number 20, tag layout/camera_selection_button_list_0, builds StatusPanelBinding. The
            // similarly shaped vehicle selection list is number 172 in the last helper and builds
            // ScrollPanelBinding.
            case  LAYOUT_CAMERASELECTIONBUTTONLIST: {
                if ("layout/camera_selection_button_list_0".equals(tag)) {
                    return new StatusPanelBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for camera_selection_button_list is invalid. Received: " + tag);
            }
            case  LAYOUT_CATEGORYLISTITEM: {
                if ("layout/category_list_item_0".equals(tag)) {
                    return new ButtonCoordinatorBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for category_list_item is invalid. Received: " + tag);
            }
            // default_nav_bar and default_nav_bar_no_rhs are separate layouts with separate
            // numbers, 22 and 23, and separate binding classes. A view from one passed with the
            // other's layoutId throws.
            case  LAYOUT_DEFAULTNAVBAR: {
                if ("layout/default_nav_bar_0".equals(tag)) {
                    return new DefaultNavBarBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for default_nav_bar is invalid. Received: " + tag);
            }
            case  LAYOUT_DEFAULTNAVBARNORHS: {
                if ("layout/default_nav_bar_no_rhs_0".equals(tag)) {
                    return new NavBarBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for default_nav_bar_no_rhs is invalid. Received: " + tag);
            }
            // Number 24 comes from key 2131492956, after a jump of seventeen in the keys from
            // 2131492939.
            case  LAYOUT_DIALOGNAVIGATIONCONFIRMATION: {
                if ("layout/dialog_navigation_confirmation_0".equals(tag)) {
                    return new MapPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for dialog_navigation_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_DIALOGSERVICELISTOPTIONITEM: {
                if ("layout/dialog_service_list_option_item_0".equals(tag)) {
                    return new SummaryItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for dialog_service_list_option_item is invalid. Received: " + tag);
            }
            // Number 26 builds DisclaimerLayoutBindingImpl, and only when the tag is
            // layout/disclaimer_layout_0.
            case  LAYOUT_DISCLAIMERLAYOUT: {
                if ("layout/disclaimer_layout_0".equals(tag)) {
                    return new DisclaimerLayoutBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for disclaimer_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_EDITORLOCATIONITEM: {
                if ("layout/editor_location_item_0".equals(tag)) {
                    return new LocationItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for editor_location_item is invalid. Received: " + tag);
            }
            // Number 28 is the first of eleven layouts whose keys run consecutively, 2131492970 to
            // 2131492980. All of them fall in this helper.
            case  LAYOUT_FRAGMENTADDDEVICECARD: {
                if ("layout/fragment_add_device_card_0".equals(tag)) {
                    return new ButtonCardBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_device_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDVEHICLECARD: {
                if ("layout/fragment_add_vehicle_card_0".equals(tag)) {
                    return new FragmentAddVehicleCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_vehicle_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTALEXAAPPLAUNCHCARD: {
                if ("layout/fragment_alexa_app_launch_card_0".equals(tag)) {
                    return new FragmentAlexaAppLaunchCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_alexa_app_launch_card is invalid. Received: " + tag);
            }
            // Number 31 and number 32 are neighbours whose tags differ only by the _card suffix.
            // The exact equals test keeps them apart.
            case  LAYOUT_FRAGMENTAMAZONLOGIN: {
                if ("layout/fragment_amazon_login_0".equals(tag)) {
                    return new DetailOverlayBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_amazon_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAMAZONLOGINCARD: {
                if ("layout/fragment_amazon_login_card_0".equals(tag)) {
                    return new FragmentAmazonLoginCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_amazon_login_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAMAZONSETTINGS: {
                if ("layout/fragment_amazon_settings_0".equals(tag)) {
                    return new FragmentAmazonSettingsBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_amazon_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPREDIRECTION: {
                if ("layout/fragment_app_redirection_0".equals(tag)) {
                    return new FragmentAppRedirectionBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_redirection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAPPREDIRECTIONCARD: {
                if ("layout/fragment_app_redirection_card_0".equals(tag)) {
                    return new FragmentAppRedirectionCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_app_redirection_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUDIOCALIBRATIONCARD: {
                if ("layout/fragment_audio_calibration_card_0".equals(tag)) {
                    return new DashboardButtonsBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_calibration_card is invalid. Received: " + tag);
            }
            // Numbers 37 and 38 again differ only by _card: 37 builds
            // FragmentAudioOutputBindingImpl, and 38 builds ControlButtonsBinding.
            case  LAYOUT_FRAGMENTAUDIOOUTPUT: {
                if ("layout/fragment_audio_output_0".equals(tag)) {
                    return new FragmentAudioOutputBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_output is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTAUDIOOUTPUTCARD: {
                if ("layout/fragment_audio_output_card_0".equals(tag)) {
                    return new ControlButtonsBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_output_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBACKGROUNDLOCATIONPERMISSIONCARD: {
                if ("layout/fragment_background_location_permission_card_0".equals(tag)) {
                    return new DashboardNotificationBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_background_location_permission_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLEPAIRING: {
                if ("layout/fragment_ble_pairing_0".equals(tag)) {
                    return new FragmentBlePairingBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ble_pairing is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBLUETOOTHPERMISSIONCARD: {
                if ("layout/fragment_bluetooth_permission_card_0".equals(tag)) {
                    return new NotificationCardBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bluetooth_permission_card is invalid. Received: " + tag);
            }
            // Number 42 builds ProgressScreenBinding. Number 49, the ctkd pairing layout further
            // down, builds ProgressNavBinding, so these two pairing screens do not share a class.
            case  LAYOUT_FRAGMENTBTCPAIRING: {
                if ("layout/fragment_btc_pairing_0".equals(tag)) {
                    return new ProgressScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_btc_pairing is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCALLERIDPERMISSIONCARD: {
                if ("layout/fragment_caller_id_permission_card_0".equals(tag)) {
                    return new ButtonRowBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_caller_id_permission_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCALLINGPERMISSIONSCARD: {
                if ("layout/fragment_calling_permissions_card_0".equals(tag)) {
                    return new FragmentCallingPermissionsCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_calling_permissions_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCALLINGSETUPCARD: {
                if ("layout/fragment_calling_setup_card_0".equals(tag)) {
                    return new FragmentCallingSetupCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_calling_setup_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCAMERASETUP: {
                if ("layout/fragment_camera_setup_0".equals(tag)) {
                    return new FragmentCameraSetupBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_setup is invalid. Received: " + tag);
            }
            // Number 47: key 2131492995, between the camera setup key and the consent settings
            // key, has no entry.
            case  LAYOUT_FRAGMENTCONSENTSETTINGS: {
                if ("layout/fragment_consent_settings_0".equals(tag)) {
                    return new NavigationScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_consent_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCONTACTSYNCNEEDEDCARD: {
                if ("layout/fragment_contact_sync_needed_card_0".equals(tag)) {
                    return new FragmentContactSyncNeededCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_contact_sync_needed_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCTKDBTCPAIRING: {
                if ("layout/fragment_ctkd_btc_pairing_0".equals(tag)) {
                    return new ProgressNavBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ctkd_btc_pairing is invalid. Received: " + tag);
            }
            // Number 50 is the last case this helper handles, and its tag is
            // layout/fragment_dashboard_0.
            case  LAYOUT_FRAGMENTDASHBOARD: {
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new DashboardFragmentBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            }
        }
        // Reached only for a number outside 1 to 50, or one without a case here. getDataBinder
        // never sends such a value, so a null from this line means a case sits in the wrong
        // helper.
        return null;
    }

    /**
     * Handles internal numbers 51 through 100 with the same tag rules as createBindingsFor1To50.
     * getDataBinder reaches it when (number - 1) / 50 equals 1.
     */
    private ViewDataBinding createBindingsFor51To100(DataBindingComponent mapper,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Number 51: layoutId 2131493000 maps here, and a view tagged
            // layout/fragment_dashcam_ble_pairing_0 gets a DialogPageBinding.
            case  LAYOUT_FRAGMENTDASHCAMBLEPAIRING: {
                if ("layout/fragment_dashcam_ble_pairing_0".equals(tag)) {
                    return new DialogPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashcam_ble_pairing is invalid. Received: " + tag);
            }
            // Number 52 comes from key 2131493001, and the tag layout/fragment_dashcam_card_0
            // gives ToggleItemBinding.
            case  LAYOUT_FRAGMENTDASHCAMCARD: {
                if ("layout/fragment_dashcam_card_0".equals(tag)) {
                    return new ToggleItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashcam_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDASHCAMPOSITION: {
                if ("layout/fragment_dashcam_position_0".equals(tag)) {
                    return new ListPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashcam_position is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDESTINATIONCARD: {
                if ("layout/fragment_destination_card_0".equals(tag)) {
                    return new FragmentDestinationCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_destination_card is invalid. Received: " + tag);
            }
            // Number 55: keys 2131493004 and 2131493005 are absent, so the step from 54 to 55
            // spans three key values.
            case  LAYOUT_FRAGMENTDEVICESELECTION: {
                if ("layout/fragment_device_selection_0".equals(tag)) {
                    return new NavScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICESTATUS: {
                if ("layout/fragment_device_status_0".equals(tag)) {
                    return new TrackItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_status is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICETRACKINGCONFIGURATION: {
                if ("layout/fragment_device_tracking_configuration_0".equals(tag)) {
                    return new ContentBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_tracking_configuration is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEZLWATCHPAIRING: {
                if ("layout/fragment_dezl_watch_pairing_0".equals(tag)) {
                    return new NavigationPanelBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dezl_watch_pairing is invalid. Received: " + tag);
            }
            // Number 59 comes from key 2131493011, and 2131493010 has no entry.
            case  LAYOUT_FRAGMENTDIALOGSERVICEALERTITEMDIALOG: {
                if ("layout/fragment_dialog_service_alert_item_dialog_0".equals(tag)) {
                    return new FlexGuidelineBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_service_alert_item_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDIALOGSERVICELISTOPTION: {
                if ("layout/fragment_dialog_service_list_option_0".equals(tag)) {
                    return new TrackListBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_service_list_option is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDIALOGWHATSNEWCARD: {
                if ("layout/fragment_dialog_whats_new_card_0".equals(tag)) {
                    return new FragmentDialogWhatsNewCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dialog_whats_new_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDRIVESELECTION: {
                if ("layout/fragment_drive_selection_0".equals(tag)) {
                    return new FragmentDriveSelectionBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_drive_selection is invalid. Received: " + tag);
            }
            // Number 63 is the fragment-level eula layout. Its tag, layout/fragment_eula_0, never
            // matches the activity eula case at number 4.
            case  LAYOUT_FRAGMENTEULA: {
                if ("layout/fragment_eula_0".equals(tag)) {
                    return new FragmentEulaBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_eula is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFINISHDEVICESETUP: {
                if ("layout/fragment_finish_device_setup_0".equals(tag)) {
                    return new NavBarPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_finish_device_setup is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFLYINGJLOYALTYINFOCARD: {
                if ("layout/fragment_flyingj_loyalty_info_card_0".equals(tag)) {
                    return new ActionPanelBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_flyingj_loyalty_info_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFORGOTTENDEVICECARD: {
                if ("layout/fragment_forgotten_device_card_0".equals(tag)) {
                    return new DetailRowBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_forgotten_device_card is invalid. Received: " + tag);
            }
            // This case accepts a tag whose layout name differs from the constant's name, while
            // the exception text uses the constant-style name. For matching, only the string
            // literal in the if counts.
            case  LAYOUT_FRAGMENTVENDOREXPLORE: {
                if ("layout/fragment_garmin_explore_0".equals(tag)) {
                    return new DetailItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vendor_explore is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVENDORLOGIN: {
                if ("layout/fragment_garmin_login_0".equals(tag)) {
                    return new NavPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vendor_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGDPRNOTICE: {
                if ("layout/fragment_gdpr_notice_0".equals(tag)) {
                    return new NavigationPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gdpr_notice is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTGPXFILESHARING: {
                if ("layout/fragment_gpx_file_sharing_0".equals(tag)) {
                    return new OverlayControlsBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_gpx_file_sharing is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHEADSETPAIRING: {
                if ("layout/fragment_headset_pairing_0".equals(tag)) {
                    return new PlayerControlsBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_headset_pairing is invalid. Received: " + tag);
            }
            // Numbers 72 to 76 are five incident messaging layouts on consecutive keys, 2131493025
            // to 2131493029. Each accepts only its own tag.
            case  LAYOUT_FRAGMENTINCIDENTMESSAGINGCONFIGURATION: {
                if ("layout/fragment_incident_messaging_configuration_0".equals(tag)) {
                    return new DetailScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incident_messaging_configuration is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINCIDENTMESSAGINGCONTACTEDIT: {
                if ("layout/fragment_incident_messaging_contact_edit_0".equals(tag)) {
                    return new ScreenLayoutBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incident_messaging_contact_edit is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINCIDENTMESSAGINGCOUNTRYCODE: {
                if ("layout/fragment_incident_messaging_country_code_0".equals(tag)) {
                    return new FragmentIncidentMessagingCountryCodeBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incident_messaging_country_code is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINCIDENTMESSAGINGSTART: {
                if ("layout/fragment_incident_messaging_start_0".equals(tag)) {
                    return new NavBarNoRhsScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incident_messaging_start is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTINCIDENTMESSAGINGTERMSOFUSE: {
                if ("layout/fragment_incident_messaging_terms_of_use_0".equals(tag)) {
                    return new FragmentIncidentMessagingTermsOfUseBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_incident_messaging_terms_of_use is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLEGACYBTCPAIRINGSETUP: {
                if ("layout/fragment_legacy_btc_pairing_setup_0".equals(tag)) {
                    return new FragmentLegacyBtcPairingSetupBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_legacy_btc_pairing_setup is invalid. Received: " + tag);
            }
            // Number 78 builds StreamPreviewBinding. The page layout at 79 is the two-tag case
            // that follows.
            case  LAYOUT_FRAGMENTLIVEFEED: {
                if ("layout/fragment_live_feed_0".equals(tag)) {
                    return new StreamPreviewBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_feed is invalid. Received: " + tag);
            }
            // Live feed page: the landscape tag is tested first and gives DashboardContentBinding,
            // and the default tag is tested second and gives CameraScreenBinding.
            case  LAYOUT_FRAGMENTLIVEFEEDPAGE: {
                if ("layout-land/fragment_live_feed_page_0".equals(tag)) {
                    return new DashboardContentBinding(mapper, view);
                }
                if ("layout/fragment_live_feed_page_0".equals(tag)) {
                    return new CameraScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_feed_page is invalid. Received: " + tag);
            }
            // Number 80. Its list item counterpart, locate_vehicle_vehicle_item, is number 161 in
            // the last helper.
            case  LAYOUT_FRAGMENTLOCATEVEHICLE: {
                if ("layout/fragment_locate_vehicle_0".equals(tag)) {
                    return new VehicleSelectionBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_locate_vehicle is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOCATIONEDITOR: {
                if ("layout/fragment_location_editor_0".equals(tag)) {
                    return new FragmentLocationEditorBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location_editor is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOCATIONPERMISSIONCARD: {
                if ("layout/fragment_location_permission_card_0".equals(tag)) {
                    return new FragmentLocationPermissionCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_location_permission_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTLOVESLOYALTYINFOCARD: {
                if ("layout/fragment_loves_loyalty_info_card_0".equals(tag)) {
                    return new FragmentLovesLoyaltyInfoCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_loves_loyalty_info_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAXBLOCKSIZE: {
                if ("layout/fragment_max_block_size_0".equals(tag)) {
                    return new FragmentMaxBlockSizeBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_max_block_size is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEDIAINFOPERMISSIONSCARD: {
                if ("layout/fragment_media_info_permissions_card_0".equals(tag)) {
                    return new FragmentMediaInfoPermissionsCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_media_info_permissions_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMEDIALIBRARY: {
                if ("layout/fragment_media_library_0".equals(tag)) {
                    return new FragmentMediaLibraryBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_media_library is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMIGRATIONAPPLAUNCHCARD: {
                if ("layout/fragment_migration_app_launch_card_0".equals(tag)) {
                    return new DialogButtonPanelBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_migration_app_launch_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMYLOCATIONSCARD: {
                if ("layout/fragment_my_locations_card_0".equals(tag)) {
                    return new DashboardItemBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_locations_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOLTESUBSCRIPTIONCARD: {
                if ("layout/fragment_no_lte_subscription_card_0".equals(tag)) {
                    return new FragmentNoLteSubscriptionCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_no_lte_subscription_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTONBOARDINGTUTORIAL: {
                if ("layout/fragment_onboarding_tutorial_0".equals(tag)) {
                    return new FragmentOnboardingTutorialBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_tutorial is invalid. Received: " + tag);
            }
            // Number 91 builds RecyclerScreenBinding. Its item layout, options_list_dialog_item,
            // is number 164.
            case  LAYOUT_FRAGMENTOPTIONSLISTDIALOG: {
                if ("layout/fragment_options_list_dialog_0".equals(tag)) {
                    return new RecyclerScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_options_list_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTOPTIONSPANEL: {
                if ("layout/fragment_options_panel_0".equals(tag)) {
                    return new FragmentOptionsPanelBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_options_panel is invalid. Received: " + tag);
            }
            // Number 93: key 2131493046, just before its key, is absent.
            case  LAYOUT_FRAGMENTPERMISSIONS: {
                if ("layout/fragment_permissions_0".equals(tag)) {
                    return new NavBarScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_permissions is invalid. Received: " + tag);
            }
            // Both variants construct StatusBinding, so the tag check here only separates valid
            // tags from invalid ones. A layout-land tag and a layout tag give the same class.
            case  LAYOUT_FRAGMENTPHOTOEDITEXPORTPROGRESS: {
                if ("layout/fragment_photo_edit_export_progress_0".equals(tag)) {
                    return new StatusBinding(mapper, view);
                }
                if ("layout-land/fragment_photo_edit_export_progress_0".equals(tag)) {
                    return new StatusBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_edit_export_progress is invalid. Received: " + tag);
            }
            // Two variants and two classes: MediaPageBinding for landscape and MediaViewerBinding
            // for default.
            case  LAYOUT_FRAGMENTPHOTOEDITPHOTOVIEWER: {
                if ("layout-land/fragment_photo_edit_photo_viewer_0".equals(tag)) {
                    return new MediaPageBinding(mapper, view);
                }
                if ("layout/fragment_photo_edit_photo_viewer_0".equals(tag)) {
                    return new MediaViewerBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_edit_photo_viewer is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPHOTOEDITSHARE: {
                if ("layout/fragment_photo_edit_share_0".equals(tag)) {
                    return new FragmentPhotoEditShareBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_photo_edit_share is invalid. Received: " + tag);
            }
            // Number 97: key 2131493051 is absent.
            case  LAYOUT_FRAGMENTPRODUCTTOURFLASHLIGHT: {
                if ("layout/fragment_product_tour_flashlight_0".equals(tag)) {
                    return new NavigatedPageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_tour_flashlight is invalid. Received: " + tag);
            }
            // Numbers 97 to 102 are product tour pages spread over two helpers: 97 to 100 are
            // here, and 101 and 102 are in createBindingsFor101To150.
            case  LAYOUT_FRAGMENTPRODUCTTOURHEADSETCONTROLS: {
                if ("layout/fragment_product_tour_headset_controls_0".equals(tag)) {
                    return new FragmentProductTourHeadsetControlsBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_tour_headset_controls is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTTOURMAIN: {
                if ("layout/fragment_product_tour_main_0".equals(tag)) {
                    return new ScrollableContentBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_tour_main is invalid. Received: " + tag);
            }
            // Number 100 is the final case of this helper.
            case  LAYOUT_FRAGMENTPRODUCTTOURNOISECANCELLATION: {
                if ("layout/fragment_product_tour_noise_cancellation_0".equals(tag)) {
                    return new HeaderBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_tour_noise_cancellation is invalid. Received: " + tag);
            }
        }
        // Fallback for a number outside 51 to 100. As in createBindingsFor1To50, getDataBinder
        // never routes such a value here.
        return null;
    }

    /**
     * Handles 101 through 150 and is reached when the quotient is 2. Its cases follow the same
     * one-tag or two-tag pattern as the other helpers.
     */
    private ViewDataBinding createBindingsFor101To150(DataBindingComponent mapper,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Number 101: layoutId 2131493056 maps here, and (101 - 1) / 50 = 2.
            case  LAYOUT_FRAGMENTPRODUCTTOURPHONECALLS: {
                if ("layout/fragment_product_tour_phone_calls_0".equals(tag)) {
                    return new NavDetailBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_tour_phone_calls is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPRODUCTTOURVOICEASSISTANT: {
                if ("layout/fragment_product_tour_voice_assistant_0".equals(tag)) {
                    return new NavHeaderBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_product_tour_voice_assistant is invalid. Received: " + tag);
            }
            // Number 103 comes from key 2131493058 and builds ItemRowBinding.
            case  LAYOUT_FRAGMENTSAVEDLOCATIONS: {
                if ("layout/fragment_saved_locations_0".equals(tag)) {
                    return new ItemRowBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_locations is invalid. Received: " + tag);
            }
            // Number 104 builds CameraPreviewBinding for the tag layout/fragment_scan_qr_code_0.
            case  LAYOUT_FRAGMENTSCANQRCODE: {
                if ("layout/fragment_scan_qr_code_0".equals(tag)) {
                    return new CameraPreviewBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_qr_code is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSETTINGS: {
                if ("layout/fragment_settings_0".equals(tag)) {
                    return new NavBarListBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSMARTNOTIFICATIONSSETTINGS: {
                if ("layout/fragment_smart_notifications_settings_0".equals(tag)) {
                    return new NavListBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_smart_notifications_settings is invalid. Received: " + tag);
            }
            // Numbers 107 and 108 differ only by a trailing s in the tag: 107 builds
            // FragmentStatusCardBindingImpl, and 108 builds FragmentStatusCardsBindingImpl.
            case  LAYOUT_FRAGMENTSTATUSCARD: {
                if ("layout/fragment_status_card_0".equals(tag)) {
                    return new FragmentStatusCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_status_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSTATUSCARDS: {
                if ("layout/fragment_status_cards_0".equals(tag)) {
                    return new FragmentStatusCardsBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_status_cards is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSYSTEMALERTPERMISSIONCARD: {
                if ("layout/fragment_system_alert_permission_card_0".equals(tag)) {
                    return new PageHeaderBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_system_alert_permission_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHEFTALERTCARD: {
                if ("layout/fragment_theft_alert_card_0".equals(tag)) {
                    return new NotificationListItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_theft_alert_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHINGSTOTRYCARD: {
                if ("layout/fragment_things_to_try_card_0".equals(tag)) {
                    return new LabelListBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_things_to_try_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHINGSTOTRYONBOARDING: {
                if ("layout/fragment_things_to_try_onboarding_0".equals(tag)) {
                    return new FragmentThingsToTryOnboardingBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_things_to_try_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTHINGSTOTRYSETTINGS: {
                if ("layout/fragment_things_to_try_settings_0".equals(tag)) {
                    return new ThingsToTrySettingsBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_things_to_try_settings is invalid. Received: " + tag);
            }
            // Numbers 114 to 121 are eight troubleshooter fragments on consecutive keys,
            // 2131493069 to 2131493076.
            case  LAYOUT_FRAGMENTTROUBLESHOOTERBLUETOOTH: {
                if ("layout/fragment_troubleshooter_bluetooth_0".equals(tag)) {
                    return new SpacerBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_bluetooth is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTERDYNAMICHEADERIMAGE: {
                if ("layout/fragment_troubleshooter_dynamic_header_image_0".equals(tag)) {
                    return new AnimationBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_dynamic_header_image is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTERINPUTATTACHMENT: {
                if ("layout/fragment_troubleshooter_input_attachment_0".equals(tag)) {
                    return new TextLabelBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_input_attachment is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTERLAUNCHER: {
                if ("layout/fragment_troubleshooter_launcher_0".equals(tag)) {
                    return new PlaybackControlsBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_launcher is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTERPROGRESS: {
                if ("layout/fragment_troubleshooter_progress_0".equals(tag)) {
                    return new LoadingBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTERRESTART: {
                if ("layout/fragment_troubleshooter_restart_0".equals(tag)) {
                    return new TwoButtonBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_restart is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROUBLESHOOTERSTATICHEADERIMAGE: {
                if ("layout/fragment_troubleshooter_static_header_image_0".equals(tag)) {
                    return new StatusImageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_static_header_image is invalid. Received: " + tag);
            }
            // Number 121 builds LinearBarBinding for tag layout/fragment_troubleshooter_zero_0.
            case  LAYOUT_FRAGMENTTROUBLESHOOTERZERO: {
                if ("layout/fragment_troubleshooter_zero_0".equals(tag)) {
                    return new LinearBarBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_troubleshooter_zero is invalid. Received: " + tag);
            }
            // Numbers 122 to 124 form a login, registration and settings trio on keys 2131493077
            // to 2131493079.
            case  LAYOUT_FRAGMENTTRUCKPARKINGEUROPELOGIN: {
                if ("layout/fragment_truck_parking_europe_login_0".equals(tag)) {
                    return new ItemDetailBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_truck_parking_europe_login is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRUCKPARKINGEUROPEREGISTRATION: {
                if ("layout/fragment_truck_parking_europe_registration_0".equals(tag)) {
                    return new FormScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_truck_parking_europe_registration is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRUCKPARKINGEUROPESETTINGS: {
                if ("layout/fragment_truck_parking_europe_settings_0".equals(tag)) {
                    return new ScreenDetailBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_truck_parking_europe_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTTSSETTINGS: {
                if ("layout/fragment_tts_settings_0".equals(tag)) {
                    return new RadioInputBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tts_settings is invalid. Received: " + tag);
            }
            // Number 126 builds WebPageBindingImpl, a different class from the WebPageBinding
            // built for number 17.
            case  LAYOUT_FRAGMENTUACWIZARD: {
                if ("layout/fragment_uac_wizard_0".equals(tag)) {
                    return new WebPageBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_uac_wizard is invalid. Received: " + tag);
            }
            // Numbers 127 and 128 again differ only by _card: 127 builds
            // FragmentUserRatingBindingImpl, and 128 builds IconButtonBarBinding.
            case  LAYOUT_FRAGMENTUSERRATING: {
                if ("layout/fragment_user_rating_0".equals(tag)) {
                    return new FragmentUserRatingBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_rating is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTUSERRATINGCARD: {
                if ("layout/fragment_user_rating_card_0".equals(tag)) {
                    return new IconButtonBarBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_rating_card is invalid. Received: " + tag);
            }
            // Numbers 129 to 136 cover the vault screens, and the key for 136 skips over
            // 2131493091.
            case  LAYOUT_FRAGMENTVAULTENABLESUBSCRIPTION: {
                if ("layout/fragment_vault_enable_subscription_0".equals(tag)) {
                    return new FragmentVaultEnableSubscriptionBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_enable_subscription is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVAULTGALLERY: {
                if ("layout/fragment_vault_gallery_0".equals(tag)) {
                    return new FragmentVaultGalleryBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_gallery is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVAULTOVERVIEW: {
                if ("layout/fragment_vault_overview_0".equals(tag)) {
                    return new NavBarFrameBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_overview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVAULTSETTINGS: {
                if ("layout/fragment_vault_settings_0".equals(tag)) {
                    return new FragmentVaultSettingsBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVAULTSETTINGSCONTROL: {
                if ("layout/fragment_vault_settings_control_0".equals(tag)) {
                    return new NavBarContainerBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_settings_control is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVAULTSETUP: {
                if ("layout/fragment_vault_setup_0".equals(tag)) {
                    return new PageBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_setup is invalid. Received: " + tag);
            }
            // Here the default tag is tested first and the landscape tag second: MainScreenBinding
            // for default, PlayerBinding for landscape.
            case  LAYOUT_FRAGMENTVAULTSHARE: {
                if ("layout/fragment_vault_share_0".equals(tag)) {
                    return new MainScreenBinding(mapper, view);
                }
                if ("layout-land/fragment_vault_share_0".equals(tag)) {
                    return new PlayerBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_share is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVAULTSUBSCRIPTIONSTATUS: {
                if ("layout/fragment_vault_subscription_status_0".equals(tag)) {
                    return new FragmentVaultSubscriptionStatusBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_vault_subscription_status is invalid. Received: " + tag);
            }
            // Numbers 137 to 143 are the video edit screens, on keys 2131493093 to 2131493099.
            // Only 139 and 140 among them carry landscape tags.
            case  LAYOUT_FRAGMENTVIDEOEDITCAMERASELECTION: {
                if ("layout/fragment_video_edit_camera_selection_0".equals(tag)) {
                    return new CameraSelectionBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_edit_camera_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOEDITEXPORT: {
                if ("layout/fragment_video_edit_export_0".equals(tag)) {
                    return new ProgressSummaryBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_edit_export is invalid. Received: " + tag);
            }
            // FragmentVideoEditPlayerBindingLandImpl is built for landscape and MediaPlayerBinding
            // for default.
            case  LAYOUT_FRAGMENTVIDEOEDITPLAYER: {
                if ("layout-land/fragment_video_edit_player_0".equals(tag)) {
                    return new FragmentVideoEditPlayerBindingLandImpl(mapper, view);
                }
                if ("layout/fragment_video_edit_player_0".equals(tag)) {
                    return new MediaPlayerBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_edit_player is invalid. Received: " + tag);
            }
            // The overlay's two tags produce FragmentVideoEditPlayerOverlayBindingLandImpl and
            // FragmentVideoEditPlayerOverlayBindingImpl respectively.
            case  LAYOUT_FRAGMENTVIDEOEDITPLAYEROVERLAY: {
                if ("layout-land/fragment_video_edit_player_overlay_0".equals(tag)) {
                    return new FragmentVideoEditPlayerOverlayBindingLandImpl(mapper, view);
                }
                if ("layout/fragment_video_edit_player_overlay_0".equals(tag)) {
                    return new FragmentVideoEditPlayerOverlayBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_edit_player_overlay is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOEDITSHARE: {
                if ("layout/fragment_video_edit_share_0".equals(tag)) {
                    return new MediaControlBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_edit_share is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOEDITTRIM: {
                if ("layout/fragment_video_edit_trim_0".equals(tag)) {
                    return new FormBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_edit_trim is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTVIDEOEDITVIEWPORT: {
                if ("layout/fragment_video_edit_viewport_0".equals(tag)) {
                    return new SummaryBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_video_edit_viewport is invalid. Received: " + tag);
            }
            // Number 144 builds VoiceDownloadCardBindingImpl for tag
            // layout/fragment_voice_download_card_0.
            case  LAYOUT_FRAGMENTVOICEDOWNLOADCARD: {
                if ("layout/fragment_voice_download_card_0".equals(tag)) {
                    return new VoiceDownloadCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_voice_download_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWHATSNEWDISPLAYSECTION: {
                if ("layout/fragment_whats_new_display_section_0".equals(tag)) {
                    return new FeatureHeaderBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_whats_new_display_section is invalid. Received: " + tag);
            }
            // Number 146 is the where-to screen. Its card is 147, and its item layouts are 173 to
            // 176.
            case  LAYOUT_FRAGMENTWHERETO: {
                if ("layout/fragment_where_to_0".equals(tag)) {
                    return new ScreenWithNavBarBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_where_to is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWHERETOCARD: {
                if ("layout/fragment_where_to_card_0".equals(tag)) {
                    return new DashboardSummaryBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_where_to_card is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWIFICONFIGURATIONNEEDEDCARD: {
                if ("layout/fragment_wifi_configuration_needed_card_0".equals(tag)) {
                    return new DashboardActionsBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_configuration_needed_card is invalid. Received: " + tag);
            }
            // Numbers 149 and 150 are the first two wifi connections steps. The steps from 151 to
            // 154 are in the last helper, because the block boundary falls between 150 and 151.
            case  LAYOUT_FRAGMENTWIFICONNECTIONSADDNETWORK: {
                if ("layout/fragment_wifi_connections_add_network_0".equals(tag)) {
                    return new FormViewBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_connections_add_network is invalid. Received: " + tag);
            }
            // Number 150 closes this helper.
            case  LAYOUT_FRAGMENTWIFICONNECTIONSCONNECTING: {
                if ("layout/fragment_wifi_connections_connecting_0".equals(tag)) {
                    return new StatusPanelBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_connections_connecting is invalid. Received: " + tag);
            }
        }
        // Fallback for a number outside 101 to 150, which getDataBinder never sends here.
        return null;
    }

    /**
     * Handles 151 through 177, the last block, which has fewer than 50 cases. It is reached
     * whenever the quotient is 3, so numbers 178 to 200 would also arrive here and get null.
     */
    private ViewDataBinding createBindingsFor151To177(DataBindingComponent mapper,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Number 151 comes from layoutId 2131493107, since (151 - 1) / 50 = 3.
            case  LAYOUT_FRAGMENTWIFICONNECTIONSFINISHED: {
                if ("layout/fragment_wifi_connections_finished_0".equals(tag)) {
                    return new FragmentWifiConnectionsFinishedBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_connections_finished is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWIFICONNECTIONSNETWORKS: {
                if ("layout/fragment_wifi_connections_networks_0".equals(tag)) {
                    return new FragmentWifiConnectionsNetworksBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_connections_networks is invalid. Received: " + tag);
            }
            // Number 153 comes from key 2131493109 and builds DetailFormBinding.
            case  LAYOUT_FRAGMENTWIFICONNECTIONSPASSWORD: {
                if ("layout/fragment_wifi_connections_password_0".equals(tag)) {
                    return new DetailFormBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_connections_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWIFICONNECTIONSSETTINGS: {
                if ("layout/fragment_wifi_connections_settings_0".equals(tag)) {
                    return new ScrollableDashboardBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_connections_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWIFIPERMISSIONCARD: {
                if ("layout/fragment_wifi_permission_card_0".equals(tag)) {
                    return new NotificationContainerBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wifi_permission_card is invalid. Received: " + tag);
            }
            // Numbers 156 and 157 are the workout display and its section layout, on keys
            // 2131493112 and 2131493113.
            case  LAYOUT_FRAGMENTWORKOUTDISPLAY: {
                if ("layout/fragment_workout_display_0".equals(tag)) {
                    return new FragmentWorkoutDisplayBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_workout_display is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTWORKOUTDISPLAYSECTION: {
                if ("layout/fragment_workout_display_section_0".equals(tag)) {
                    return new LabelTextBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for fragment_workout_display_section is invalid. Received: " + tag);
            }
            // Number 158 comes from key 2131493120, after keys 2131493114 to 2131493119 are
            // skipped.
            case  LAYOUT_INCIDENTMESSAGINGCONTACT: {
                if ("layout/incident_messaging_contact_0".equals(tag)) {
                    return new ListItemActionBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for incident_messaging_contact is invalid. Received: " + tag);
            }
            case  LAYOUT_INCIDENTMESSAGINGCONTACTEDITITEM: {
                if ("layout/incident_messaging_contact_edit_item_0".equals(tag)) {
                    return new IncidentMessagingContactEditItemBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for incident_messaging_contact_edit_item is invalid. Received: " + tag);
            }
            // Number 160 comes from key 2131493123, and key 2131493122 is absent.
            case  LAYOUT_LIVEFEEDSTATUS: {
                if ("layout/live_feed_status_0".equals(tag)) {
                    return new LoadingButtonsScreenBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for live_feed_status is invalid. Received: " + tag);
            }
            case  LAYOUT_LOCATEVEHICLEVEHICLEITEM: {
                if ("layout/locate_vehicle_vehicle_item_0".equals(tag)) {
                    return new LocateVehicleVehicleItemBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for locate_vehicle_vehicle_item is invalid. Received: " + tag);
            }
            // Number 162 comes from key 2131493146, a jump of 21 keys. The helper is unaffected,
            // because it switches on the internal number.
            case  LAYOUT_MEDIALIBRARYFOOTAGEITEM: {
                if ("layout/media_library_footage_item_0".equals(tag)) {
                    return new ProgressCardBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for media_library_footage_item is invalid. Received: " + tag);
            }
            // Number 163 builds NotificationCardBindingImpl. Number 41 builds the similarly named
            // NotificationCardBinding, which is a different class.
            case  LAYOUT_NOTIFICATIONCARD: {
                if ("layout/notification_card_0".equals(tag)) {
                    return new NotificationCardBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for notification_card is invalid. Received: " + tag);
            }
            // Number 164 builds RadioOptionBindingImpl for each view tagged
            // layout/options_list_dialog_item_0.
            case  LAYOUT_OPTIONSLISTDIALOGITEM: {
                if ("layout/options_list_dialog_item_0".equals(tag)) {
                    return new RadioOptionBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for options_list_dialog_item is invalid. Received: " + tag);
            }
            case  LAYOUT_OPTIONSLISTITEM: {
                if ("layout/options_list_item_0".equals(tag)) {
                    return new OptionsListItemBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for options_list_item is invalid. Received: " + tag);
            }
            // Number 166 comes from key 2131493232 and builds CheckBoxRowBinding.
            case  LAYOUT_ROUTELISTITEM: {
                if ("layout/route_list_item_0".equals(tag)) {
                    return new CheckBoxRowBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for route_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SAVEDLOCATIONITEM: {
                if ("layout/saved_location_item_0".equals(tag)) {
                    return new MediaItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for saved_location_item is invalid. Received: " + tag);
            }
            case  LAYOUT_THINGSTOTRYITEM: {
                if ("layout/things_to_try_item_0".equals(tag)) {
                    return new CardBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for things_to_try_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TROUBLESHOOTERDEVICEITEM: {
                if ("layout/troubleshooter_device_item_0".equals(tag)) {
                    return new SingleButtonBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for troubleshooter_device_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TROUBLESHOOTERLAUNCHERITEM: {
                if ("layout/troubleshooter_launcher_item_0".equals(tag)) {
                    return new TroubleshooterLauncherItemBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for troubleshooter_launcher_item is invalid. Received: " + tag);
            }
            // Number 171 builds VaultMediaItemBinding for tag layout/vault_gallery_media_item_0.
            case  LAYOUT_VAULTGALLERYMEDIAITEM: {
                if ("layout/vault_gallery_media_item_0".equals(tag)) {
                    return new VaultMediaItemBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for vault_gallery_media_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VEHICLESELECTIONBUTTONLIST: {
                if ("layout/vehicle_selection_button_list_0".equals(tag)) {
                    return new ScrollPanelBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for vehicle_selection_button_list is invalid. Received: " + tag);
            }
            // Numbers 173 to 176 are four where-to item layouts on consecutive keys, 2131493254 to
            // 2131493257.
            case  LAYOUT_WHERETORECENTLOCATIONITEM: {
                if ("layout/where_to_recent_location_item_0".equals(tag)) {
                    return new WhereToRecentLocationItemBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for where_to_recent_location_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WHERETOSAVEDLOCATIONITEM: {
                if ("layout/where_to_saved_location_item_0".equals(tag)) {
                    return new DashboardTileBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for where_to_saved_location_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WHERETOSEARCHRESULTITEM: {
                if ("layout/where_to_search_result_item_0".equals(tag)) {
                    return new ItemViewBinding(mapper, view);
                }
                throw new IllegalArgumentException("The tag for where_to_search_result_item is invalid. Received: " + tag);
            }
            case  LAYOUT_WHERETOTITLEITEM: {
                if ("layout/where_to_title_item_0".equals(tag)) {
                    return new TitleLabelBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for where_to_title_item is invalid. Received: " + tag);
            }
            // Number 177 is the highest. A new layout would get a case after this one, as long as
            // its number stays at 200 or below.
            case  LAYOUT_WIFICONNECTIONSLISTITEM: {
                if ("layout/wifi_connections_list_item_0".equals(tag)) {
                    return new WifiConnectionsListItemBindingImpl(mapper, view);
                }
                throw new IllegalArgumentException("The tag for wifi_connections_list_item is invalid. Received: " + tag);
            }
        }
        // Fallback for a number without a case, which includes 178 to 200 as described above.
        return null;
    }

    /**
     * Multi-view form of getDataBinder. It returns null for a null or empty array and reads the
     * tag of the first view only. It throws RuntimeException when that view is untagged and the
     * layoutId is known. In every other path, including a known layoutId with a tagged first view,
     * it returns null, and no binding is constructed here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views,
            int layoutId) {
        // Both null and zero-length arrays are checked before any indexing, so views[0] below is
        // only read when the array holds at least one element.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same translation as in the single-view form, where 0 means an unknown layout and
        // skips the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the tag of the element at index 0 is examined, and later elements are not read.
            // A null element at index 0 would throw NullPointerException on this call.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Turns a tag string back into the layoutId that getDataBinder expects, via
     * InnerLayoutIdLookup. The layout-land and layout tags of a two-variant layout give the same
     * number. For example, layout-land/activity_photo_edit_0 and layout/activity_photo_edit_0 both
     * give 2131492903. An unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both end in the same result, 0.
        if (tag == null) {
            return 0;
        }
        // The lookup is by exact string, with no trimming or case folding, so
        // layout/Activity_main_0 gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test comes before unboxing, so a missing entry returns 0 instead of throwing
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name registered for a BR value through InnerBrLookup, or null when the value is
     * not among the 54 entries.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, and that null is returned unchanged.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * A holder class: its static initializer runs when sKeys is first read, on the first
     * convertBrIdToString call, not when DataBinderMapperImpl itself loads.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 54 is the number of put calls below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(54);

        static {
            // Keys are the int values of the BR fields. If two fields held the same value, the
            // later put would replace the earlier name, since SparseArray.put overwrites.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.actionHandler, "actionHandler");
            sKeys.put(BR.command, "command");
            sKeys.put(BR.itemModel, "itemModel");
            sKeys.put(BR.vm, "vm");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.actionButton, "actionButton");
            sKeys.put(BR.actionButtonVisibility, "actionButtonVisibility");
            sKeys.put(BR.arrowIcon, "arrowIcon");
            sKeys.put(BR.arrowIconVisibility, "arrowIconVisibility");
            sKeys.put(BR.badgeIconVisibility, "badgeIconVisibility");
            sKeys.put(BR.bottomContainerVisibility, "bottomContainerVisibility");
            sKeys.put(BR.button, "button");
            sKeys.put(BR.checkBoxVisibility, "checkBoxVisibility");
            sKeys.put(BR.contentVisibility, "contentVisibility");
            sKeys.put(BR.dividerView, "dividerView");
            sKeys.put(BR.dualViewModel, "dualViewModel");
            sKeys.put(BR.endDrawable, "endDrawable");
            sKeys.put(BR.leftIcon, "leftIcon");
            sKeys.put(BR.leftIconVisibility, "leftIconVisibility");
            sKeys.put(BR.leftPanelVisibility, "leftPanelVisibility");
            sKeys.put(BR.navBarViewModel, "navBarViewModel");
            sKeys.put(BR.option, "option");
            sKeys.put(BR.overlayIconVisibility, "overlayIconVisibility");
            sKeys.put(BR.progress, "progress");
            sKeys.put(BR.progressBar, "progressBar");
            sKeys.put(BR.progressHandler, "progressHandler");
            sKeys.put(BR.progressShown, "progressShown");
            sKeys.put(BR.rightIcon, "rightIcon");
            sKeys.put(BR.rightIconVisibility, "rightIconVisibility");
            sKeys.put(BR.rowEnabled, "rowEnabled");
            sKeys.put(BR.secondaryActionVisibility, "secondaryActionVisibility");
            sKeys.put(BR.secondaryButton, "secondaryButton");
            sKeys.put(BR.secondaryCheckBoxVisibility, "secondaryCheckBoxVisibility");
            sKeys.put(BR.sectionBackground, "sectionBackground");
            sKeys.put(BR.sectionTitle, "sectionTitle");
            sKeys.put(BR.seekBarChangeListener, "seekBarChangeListener");
            sKeys.put(BR.seekHandler, "seekHandler");
            sKeys.put(BR.selected, "selected");
            sKeys.put(BR.slider, "slider");
            sKeys.put(BR.sliderMax, "sliderMax");
            sKeys.put(BR.sliderProgress, "sliderProgress");
            sKeys.put(BR.startDrawable, "startDrawable");
            sKeys.put(BR.statusDrawable, "statusDrawable");
            sKeys.put(BR.subtitleLabel, "subtitleLabel");
            sKeys.put(BR.titleLabel, "titleLabel");
            sKeys.put(BR.toggleButton, "toggleButton");
            sKeys.put(BR.topContainerShown, "topContainerShown");
            sKeys.put(BR.trailingIcon, "trailingIcon");
            sKeys.put(BR.trailingIconVisibility, "trailingIconVisibility");
            sKeys.put(BR.unselectedStatusDrawable, "unselectedStatusDrawable");
            sKeys.put(BR.valueLabel, "valueLabel");
            // The last of the 54 entries. SparseArray keeps its keys sorted itself, so the order
            // of these puts does not affect lookups.
            sKeys.put(BR.view, "view");
        }
    }

    /**
     * A holder for the tag-to-layoutId table. It is initialized on the first getLayoutId call with
     * a non-null tag, because the null check returns before sKeys is touched.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 185 entries: 177 layouts plus 8 layouts that have a second, layout-land tag. The
         * capacity matches that count.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(185);

        static {
            // Values here must equal the keys of INTERNAL_LAYOUT_ID_LOOKUP. For example,
            // 2131492892 here and there leads to internal number 1 and the activity_bug_reporter
            // case.
            sKeys.put("layout/activity_bug_reporter_0", 2131492892);
            sKeys.put("layout/activity_connection_troubleshooter_0", 2131492893);
            sKeys.put("layout/activity_enable_system_access_0", 2131492894);
            sKeys.put("layout/activity_eula_0", 2131492895);
            sKeys.put("layout/activity_get_smartphone_link_0", 2131492896);
            sKeys.put("layout/activity_main_0", 2131492897);
            sKeys.put("layout/activity_oauth_login_0", 2131492899);
            sKeys.put("layout/activity_onboarding_troubleshooter_0", 2131492901);
            sKeys.put("layout/activity_open_source_0", 2131492902);
            // Two tags, one value: both land on 2131492903, and that layout's case in
            // createBindingsFor1To50 then splits them apart again by tag.
            sKeys.put("layout-land/activity_photo_edit_0", 2131492903);
            sKeys.put("layout/activity_photo_edit_0", 2131492903);
            sKeys.put("layout/activity_review_footage_0", 2131492905);
            sKeys.put("layout/activity_saved_locations_0", 2131492906);
            sKeys.put("layout/activity_things_to_try_webview_0", 2131492908);
            sKeys.put("layout/activity_troubleshooter_0", 2131492909);
            sKeys.put("layout/activity_troubleshooter_launcher_0", 2131492910);
            // Video edit: the landscape tag is listed first and the default second, and both map
            // to 2131492911.
            sKeys.put("layout-land/activity_video_edit_0", 2131492911);
            sKeys.put("layout/activity_video_edit_0", 2131492911);
            sKeys.put("layout/activity_webview_0", 2131492912);
            sKeys.put("layout/activity_workout_display_launcher_0", 2131492913);
            sKeys.put("layout/camera_connection_status_layout_0", 2131492930);
            sKeys.put("layout/camera_selection_button_list_0", 2131492931);
            sKeys.put("layout/category_list_item_0", 2131492932);
            sKeys.put("layout/default_nav_bar_0", 2131492938);
            sKeys.put("layout/default_nav_bar_no_rhs_0", 2131492939);
            sKeys.put("layout/dialog_navigation_confirmation_0", 2131492956);
            sKeys.put("layout/dialog_service_list_option_item_0", 2131492957);
            sKeys.put("layout/disclaimer_layout_0", 2131492958);
            sKeys.put("layout/editor_location_item_0", 2131492962);
            sKeys.put("layout/fragment_add_device_card_0", 2131492970);
            sKeys.put("layout/fragment_add_vehicle_card_0", 2131492971);
            sKeys.put("layout/fragment_alexa_app_launch_card_0", 2131492972);
            sKeys.put("layout/fragment_amazon_login_0", 2131492973);
            sKeys.put("layout/fragment_amazon_login_card_0", 2131492974);
            sKeys.put("layout/fragment_amazon_settings_0", 2131492975);
            sKeys.put("layout/fragment_app_redirection_0", 2131492976);
            sKeys.put("layout/fragment_app_redirection_card_0", 2131492977);
            sKeys.put("layout/fragment_audio_calibration_card_0", 2131492978);
            sKeys.put("layout/fragment_audio_output_0", 2131492979);
            sKeys.put("layout/fragment_audio_output_card_0", 2131492980);
            sKeys.put("layout/fragment_background_location_permission_card_0", 2131492987);
            sKeys.put("layout/fragment_ble_pairing_0", 2131492988);
            sKeys.put("layout/fragment_bluetooth_permission_card_0", 2131492989);
            sKeys.put("layout/fragment_btc_pairing_0", 2131492990);
            sKeys.put("layout/fragment_caller_id_permission_card_0", 2131492991);
            sKeys.put("layout/fragment_calling_permissions_card_0", 2131492992);
            sKeys.put("layout/fragment_calling_setup_card_0", 2131492993);
            sKeys.put("layout/fragment_camera_setup_0", 2131492994);
            sKeys.put("layout/fragment_consent_settings_0", 2131492996);
            sKeys.put("layout/fragment_contact_sync_needed_card_0", 2131492997);
            sKeys.put("layout/fragment_ctkd_btc_pairing_0", 2131492998);
            sKeys.put("layout/fragment_dashboard_0", 2131492999);
            sKeys.put("layout/fragment_dashcam_ble_pairing_0", 2131493000);
            sKeys.put("layout/fragment_dashcam_card_0", 2131493001);
            sKeys.put("layout/fragment_dashcam_position_0", 2131493002);
            sKeys.put("layout/fragment_destination_card_0", 2131493003);
            sKeys.put("layout/fragment_device_selection_0", 2131493006);
            sKeys.put("layout/fragment_device_status_0", 2131493007);
            sKeys.put("layout/fragment_device_tracking_configuration_0", 2131493008);
            sKeys.put("layout/fragment_dezl_watch_pairing_0", 2131493009);
            sKeys.put("layout/fragment_dialog_service_alert_item_dialog_0", 2131493011);
            sKeys.put("layout/fragment_dialog_service_list_option_0", 2131493012);
            sKeys.put("layout/fragment_dialog_whats_new_card_0", 2131493013);
            sKeys.put("layout/fragment_drive_selection_0", 2131493014);
            sKeys.put("layout/fragment_eula_0", 2131493015);
            sKeys.put("layout/fragment_finish_device_setup_0", 2131493016);
            sKeys.put("layout/fragment_flyingj_loyalty_info_card_0", 2131493017);
            sKeys.put("layout/fragment_forgotten_device_card_0", 2131493018);
            // getDataBinder's cases compare against the tag strings in this table, not the
            // constant names. This entry and the next use layout names that differ from their
            // constants, LAYOUT_FRAGMENTVENDOREXPLORE and LAYOUT_FRAGMENTVENDORLOGIN.
            sKeys.put("layout/fragment_garmin_explore_0", 2131493019);
            sKeys.put("layout/fragment_garmin_login_0", 2131493020);
            sKeys.put("layout/fragment_gdpr_notice_0", 2131493021);
            sKeys.put("layout/fragment_gpx_file_sharing_0", 2131493023);
            sKeys.put("layout/fragment_headset_pairing_0", 2131493024);
            sKeys.put("layout/fragment_incident_messaging_configuration_0", 2131493025);
            sKeys.put("layout/fragment_incident_messaging_contact_edit_0", 2131493026);
            sKeys.put("layout/fragment_incident_messaging_country_code_0", 2131493027);
            sKeys.put("layout/fragment_incident_messaging_start_0", 2131493028);
            sKeys.put("layout/fragment_incident_messaging_terms_of_use_0", 2131493029);
            sKeys.put("layout/fragment_legacy_btc_pairing_setup_0", 2131493030);
            sKeys.put("layout/fragment_live_feed_0", 2131493031);
            // The live feed page pair, both mapped to 2131493032.
            sKeys.put("layout-land/fragment_live_feed_page_0", 2131493032);
            sKeys.put("layout/fragment_live_feed_page_0", 2131493032);
            sKeys.put("layout/fragment_locate_vehicle_0", 2131493033);
            sKeys.put("layout/fragment_location_editor_0", 2131493034);
            sKeys.put("layout/fragment_location_permission_card_0", 2131493035);
            sKeys.put("layout/fragment_loves_loyalty_info_card_0", 2131493036);
            sKeys.put("layout/fragment_max_block_size_0", 2131493037);
            sKeys.put("layout/fragment_media_info_permissions_card_0", 2131493038);
            sKeys.put("layout/fragment_media_library_0", 2131493039);
            sKeys.put("layout/fragment_migration_app_launch_card_0", 2131493040);
            sKeys.put("layout/fragment_my_locations_card_0", 2131493041);
            sKeys.put("layout/fragment_no_lte_subscription_card_0", 2131493042);
            sKeys.put("layout/fragment_onboarding_tutorial_0", 2131493043);
            sKeys.put("layout/fragment_options_list_dialog_0", 2131493044);
            sKeys.put("layout/fragment_options_panel_0", 2131493045);
            sKeys.put("layout/fragment_permissions_0", 2131493047);
            // Both export-progress tags map to 2131493048. The order of these puts has no effect,
            // because the two keys differ.
            sKeys.put("layout/fragment_photo_edit_export_progress_0", 2131493048);
            sKeys.put("layout-land/fragment_photo_edit_export_progress_0", 2131493048);
            // The photo viewer pair, both mapped to 2131493049.
            sKeys.put("layout-land/fragment_photo_edit_photo_viewer_0", 2131493049);
            sKeys.put("layout/fragment_photo_edit_photo_viewer_0", 2131493049);
            sKeys.put("layout/fragment_photo_edit_share_0", 2131493050);
            sKeys.put("layout/fragment_product_tour_flashlight_0", 2131493052);
            sKeys.put("layout/fragment_product_tour_headset_controls_0", 2131493053);
            sKeys.put("layout/fragment_product_tour_main_0", 2131493054);
            sKeys.put("layout/fragment_product_tour_noise_cancellation_0", 2131493055);
            sKeys.put("layout/fragment_product_tour_phone_calls_0", 2131493056);
            sKeys.put("layout/fragment_product_tour_voice_assistant_0", 2131493057);
            sKeys.put("layout/fragment_saved_locations_0", 2131493058);
            sKeys.put("layout/fragment_scan_qr_code_0", 2131493059);
            sKeys.put("layout/fragment_settings_0", 2131493060);
            sKeys.put("layout/fragment_smart_notifications_settings_0", 2131493061);
            sKeys.put("layout/fragment_status_card_0", 2131493062);
            sKeys.put("layout/fragment_status_cards_0", 2131493063);
            sKeys.put("layout/fragment_system_alert_permission_card_0", 2131493064);
            sKeys.put("layout/fragment_theft_alert_card_0", 2131493065);
            sKeys.put("layout/fragment_things_to_try_card_0", 2131493066);
            sKeys.put("layout/fragment_things_to_try_onboarding_0", 2131493067);
            sKeys.put("layout/fragment_things_to_try_settings_0", 2131493068);
            sKeys.put("layout/fragment_troubleshooter_bluetooth_0", 2131493069);
            sKeys.put("layout/fragment_troubleshooter_dynamic_header_image_0", 2131493070);
            sKeys.put("layout/fragment_troubleshooter_input_attachment_0", 2131493071);
            sKeys.put("layout/fragment_troubleshooter_launcher_0", 2131493072);
            sKeys.put("layout/fragment_troubleshooter_progress_0", 2131493073);
            sKeys.put("layout/fragment_troubleshooter_restart_0", 2131493074);
            sKeys.put("layout/fragment_troubleshooter_static_header_image_0", 2131493075);
            sKeys.put("layout/fragment_troubleshooter_zero_0", 2131493076);
            sKeys.put("layout/fragment_truck_parking_europe_login_0", 2131493077);
            sKeys.put("layout/fragment_truck_parking_europe_registration_0", 2131493078);
            sKeys.put("layout/fragment_truck_parking_europe_settings_0", 2131493079);
            sKeys.put("layout/fragment_tts_settings_0", 2131493080);
            sKeys.put("layout/fragment_uac_wizard_0", 2131493081);
            sKeys.put("layout/fragment_user_rating_0", 2131493082);
            sKeys.put("layout/fragment_user_rating_card_0", 2131493083);
            sKeys.put("layout/fragment_vault_enable_subscription_0", 2131493084);
            sKeys.put("layout/fragment_vault_gallery_0", 2131493085);
            sKeys.put("layout/fragment_vault_overview_0", 2131493086);
            sKeys.put("layout/fragment_vault_settings_0", 2131493087);
            sKeys.put("layout/fragment_vault_settings_control_0", 2131493088);
            sKeys.put("layout/fragment_vault_setup_0", 2131493089);
            // The vault share pair, default listed first, both mapped to 2131493090.
            sKeys.put("layout/fragment_vault_share_0", 2131493090);
            sKeys.put("layout-land/fragment_vault_share_0", 2131493090);
            sKeys.put("layout/fragment_vault_subscription_status_0", 2131493092);
            sKeys.put("layout/fragment_video_edit_camera_selection_0", 2131493093);
            sKeys.put("layout/fragment_video_edit_export_0", 2131493094);
            // The player pair maps to 2131493095, and the overlay pair on the next two lines maps
            // to 2131493096.
            sKeys.put("layout-land/fragment_video_edit_player_0", 2131493095);
            sKeys.put("layout/fragment_video_edit_player_0", 2131493095);
            sKeys.put("layout-land/fragment_video_edit_player_overlay_0", 2131493096);
            sKeys.put("layout/fragment_video_edit_player_overlay_0", 2131493096);
            sKeys.put("layout/fragment_video_edit_share_0", 2131493097);
            sKeys.put("layout/fragment_video_edit_trim_0", 2131493098);
            sKeys.put("layout/fragment_video_edit_viewport_0", 2131493099);
            sKeys.put("layout/fragment_voice_download_card_0", 2131493100);
            sKeys.put("layout/fragment_whats_new_display_section_0", 2131493101);
            sKeys.put("layout/fragment_where_to_0", 2131493102);
            sKeys.put("layout/fragment_where_to_card_0", 2131493103);
            sKeys.put("layout/fragment_wifi_configuration_needed_card_0", 2131493104);
            sKeys.put("layout/fragment_wifi_connections_add_network_0", 2131493105);
            sKeys.put("layout/fragment_wifi_connections_connecting_0", 2131493106);
            sKeys.put("layout/fragment_wifi_connections_finished_0", 2131493107);
            sKeys.put("layout/fragment_wifi_connections_networks_0", 2131493108);
            sKeys.put("layout/fragment_wifi_connections_password_0", 2131493109);
            sKeys.put("layout/fragment_wifi_connections_settings_0", 2131493110);
            sKeys.put("layout/fragment_wifi_permission_card_0", 2131493111);
            sKeys.put("layout/fragment_workout_display_0", 2131493112);
            sKeys.put("layout/fragment_workout_display_section_0", 2131493113);
            sKeys.put("layout/incident_messaging_contact_0", 2131493120);
            sKeys.put("layout/incident_messaging_contact_edit_item_0", 2131493121);
            sKeys.put("layout/live_feed_status_0", 2131493123);
            sKeys.put("layout/locate_vehicle_vehicle_item_0", 2131493125);
            sKeys.put("layout/media_library_footage_item_0", 2131493146);
            sKeys.put("layout/notification_card_0", 2131493194);
            sKeys.put("layout/options_list_dialog_item_0", 2131493209);
            sKeys.put("layout/options_list_item_0", 2131493210);
            sKeys.put("layout/route_list_item_0", 2131493232);
            sKeys.put("layout/saved_location_item_0", 2131493233);
            sKeys.put("layout/things_to_try_item_0", 2131493248);
            sKeys.put("layout/troubleshooter_device_item_0", 2131493249);
            sKeys.put("layout/troubleshooter_launcher_item_0", 2131493250);
            sKeys.put("layout/vault_gallery_media_item_0", 2131493252);
            sKeys.put("layout/vehicle_selection_button_list_0", 2131493253);
            sKeys.put("layout/where_to_recent_location_item_0", 2131493254);
            sKeys.put("layout/where_to_saved_location_item_0", 2131493255);
            sKeys.put("layout/where_to_search_result_item_0", 2131493256);
            sKeys.put("layout/where_to_title_item_0", 2131493257);
            // The last entry. A new layout needs a put here and a put in
            // INTERNAL_LAYOUT_ID_LOOKUP, plus a constant and a case in the helper for its block,
            // with the capacity hints raised to match.
            sKeys.put("layout/wifi_connections_list_item_0", 2131493258);
        }
    }
}
