package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Immutable value holder for the incident messaging configuration screen; every field must be
 * non-null, since equals, hashCode and toString dereference each one.
 */
@Keep
public final class IncidentMessagingConfigurationViewState {

    /**
     * Page background
     */
    final View mPageBackground;

    /**
     * Back button
     */
    final IconTextButton mBackButton;

    /**
     * Incident Messaging NavBar
     */
    final NavigationBar mNavBar;

    /**
     * Not enabled title
     */
    final Label mNotEnabledTitle;

    /**
     * Ipc description text
     */
    final Label mDescriptionText;

    /**
     * Set up lte button
     */
    final TextButton mSetUpLteButton;

    /**
     * My information title label
     */
    final Label mMyInformationtitle;

    /**
     * My information title background view
     */
    final View mMyInformationTitleBackground;

    /**
     * Name
     */
    final TextInput mNameTextInput;

    /**
     * Emergency contacts title
     */
    final Label mEmergencyContactsTitle;

    /**
     * Emergency contacts title background view
     */
    final View mEmergencyContactsTitleBackground;

    /**
     * Emergency contacts description
     */
    final Label mEmergencyContactsDescription;

    /**
     * Emergency contacts
     */
    final ArrayList<IncidentMessagingContactView> mEmergencyContacts;

    /**
     * Add emergency contact button
     */
    final TextButton mAddEmergencyContactButton;

    /**
     * Continue button
     */
    final TextButton mContinueButton;

    /**
     * Scrollbar color
     */
    final Color mAndroidScrollbarColor;

    /**
     * Constructor
     * @param pageBackground Page background
     * @param backButton Back button
     * @param navBar Nav bar
     * @param notEnabledTitle Not enabled title
     * @param descriptionText Ipc description text
     * @param setUpLteButton Set up LTE button
     * @param myInformationtitle My information title label
     * @param myInformationTitleBackground My information title background view
     * @param nameTextInput Name
     * @param emergencyContactsTitle Emergency contacts title
     * @param emergencyContactsTitleBackground Emergency contacts title background view
     * @param emergencyContactsDescription Emergency contacts description
     * @param emergencyContacts Emergency contacts
     * @param addEmergencyContactButton Add emergency contact button
     * @param continueButton Continue button
     * @param androidScrollbarColor Scrollbar color
     */
    public IncidentMessagingConfigurationViewState(
            /**
     * Page background
     */
View pageBackground,
            /**
     * Back button
     */
IconTextButton backButton,
            /**
     * Incident Messaging NavBar
     */
NavigationBar navBar,
            /**
     * Not enabled title
     */
Label notEnabledTitle,
            /**
     * Ipc description text
     */
Label descriptionText,
            /**
     * Set up lte button
     */
TextButton setUpLteButton,
            /**
     * My information title label
     */
Label myInformationtitle,
            /**
     * My information title background view
     */
View myInformationTitleBackground,
            /**
     * Name
     */
TextInput nameTextInput,
            /**
     * Emergency contacts title
     */
Label emergencyContactsTitle,
            /**
     * Emergency contacts title background view
     */
View emergencyContactsTitleBackground,
            /**
     * Emergency contacts description
     */
Label emergencyContactsDescription,
            /**
     * Emergency contacts
     */
ArrayList<IncidentMessagingContactView> emergencyContacts,
            /**
     * Add emergency contact button
     */
TextButton addEmergencyContactButton,
            /**
     * Continue button
     */
TextButton continueButton,
            /**
     * Scrollbar color
     */
Color androidScrollbarColor) {
        // References are stored as given; in particular the contact list is shared with the
        // caller, not copied.
        this.mPageBackground = pageBackground;
        this.mBackButton = backButton;
        this.mNavBar = navBar;
        this.mNotEnabledTitle = notEnabledTitle;
        this.mDescriptionText = descriptionText;
        this.mSetUpLteButton = setUpLteButton;
        this.mMyInformationtitle = myInformationtitle;
        this.mMyInformationTitleBackground = myInformationTitleBackground;
        this.mNameTextInput = nameTextInput;
        this.mEmergencyContactsTitle = emergencyContactsTitle;
        this.mEmergencyContactsTitleBackground = emergencyContactsTitleBackground;
        this.mEmergencyContactsDescription = emergencyContactsDescription;
        // This list stays mutable through the getter, so changing it after construction alters
        // equals and hashCode results for this object.
        this.mEmergencyContacts = emergencyContacts;
        this.mAddEmergencyContactButton = addEmergencyContactButton;
        this.mContinueButton = continueButton;
        this.mAndroidScrollbarColor = androidScrollbarColor;
    }

    @Override
    public boolean equals(/**
     * Object to compare
     */
Object obj) {
        // Compares all sixteen fields in order, stopping at the first mismatch; the contact list
        // compares element-wise and in order, so the same contacts in a different order are not
        // equal.
        return obj instanceof IncidentMessagingConfigurationViewState
            && mPageBackground.equals(((IncidentMessagingConfigurationViewState) obj).mPageBackground)
            && mBackButton.equals(((IncidentMessagingConfigurationViewState) obj).mBackButton)
            && mNavBar.equals(((IncidentMessagingConfigurationViewState) obj).mNavBar)
            && mNotEnabledTitle.equals(((IncidentMessagingConfigurationViewState) obj).mNotEnabledTitle)
            && mDescriptionText.equals(((IncidentMessagingConfigurationViewState) obj).mDescriptionText)
            && mSetUpLteButton.equals(((IncidentMessagingConfigurationViewState) obj).mSetUpLteButton)
            && mMyInformationtitle.equals(((IncidentMessagingConfigurationViewState) obj).mMyInformationtitle)
            && mMyInformationTitleBackground.equals(((IncidentMessagingConfigurationViewState) obj).mMyInformationTitleBackground)
            && mNameTextInput.equals(((IncidentMessagingConfigurationViewState) obj).mNameTextInput)
            && mEmergencyContactsTitle.equals(((IncidentMessagingConfigurationViewState) obj).mEmergencyContactsTitle)
            && mEmergencyContactsTitleBackground.equals(((IncidentMessagingConfigurationViewState) obj).mEmergencyContactsTitleBackground)
            && mEmergencyContactsDescription.equals(((IncidentMessagingConfigurationViewState) obj).mEmergencyContactsDescription)
            && mEmergencyContacts.equals(((IncidentMessagingConfigurationViewState) obj).mEmergencyContacts)
            && mAddEmergencyContactButton.equals(((IncidentMessagingConfigurationViewState) obj).mAddEmergencyContactButton)
            && mContinueButton.equals(((IncidentMessagingConfigurationViewState) obj).mContinueButton)
            && mAndroidScrollbarColor.equals(((IncidentMessagingConfigurationViewState) obj).mAndroidScrollbarColor);
    }

    @Override
    public int hashCode() {
        // Same 17/31 scheme as equals, field for field, so equal states give equal hashes; the
        // list's hash is order-sensitive too.
        int result = 17;
        result = result * 31 + mPageBackground.hashCode();
        result = result * 31 + mBackButton.hashCode();
        result = result * 31 + mNavBar.hashCode();
        result = result * 31 + mNotEnabledTitle.hashCode();
        result = result * 31 + mDescriptionText.hashCode();
        result = result * 31 + mSetUpLteButton.hashCode();
        result = result * 31 + mMyInformationtitle.hashCode();
        result = result * 31 + mMyInformationTitleBackground.hashCode();
        result = result * 31 + mNameTextInput.hashCode();
        result = result * 31 + mEmergencyContactsTitle.hashCode();
        result = result * 31 + mEmergencyContactsTitleBackground.hashCode();
        result = result * 31 + mEmergencyContactsDescription.hashCode();
        // ArrayList hashCode walks every element, so this cost grows with the number of contacts.
        result = result * 31 + mEmergencyContacts.hashCode();
        result = result * 31 + mAddEmergencyContactButton.hashCode();
        result = result * 31 + mContinueButton.hashCode();
        result = result * 31 + mAndroidScrollbarColor.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Includes the whole contact list through its toString, so the output can be long.
        return "IncidentMessagingConfigurationViewState{" +
            "mPageBackground=" + mPageBackground + "," +
            "mBackButton=" + mBackButton + "," +
            "mNavBar=" + mNavBar + "," +
            "mNotEnabledTitle=" + mNotEnabledTitle + "," +
            "mDescriptionText=" + mDescriptionText + "," +
            "mSetUpLteButton=" + mSetUpLteButton + "," +
            "mMyInformationtitle=" + mMyInformationtitle + "," +
            "mMyInformationTitleBackground=" + mMyInformationTitleBackground + "," +
            "mNameTextInput=" + mNameTextInput + "," +
            "mEmergencyContactsTitle=" + mEmergencyContactsTitle + "," +
            "mEmergencyContactsTitleBackground=" + mEmergencyContactsTitleBackground + "," +
            "mEmergencyContactsDescription=" + mEmergencyContactsDescription + "," +
            "mEmergencyContacts=" + mEmergencyContacts + "," +
            "mAddEmergencyContactButton=" + mAddEmergencyContactButton + "," +
            "mContinueButton=" + mContinueButton + "," +
            "mAndroidScrollbarColor=" + mAndroidScrollbarColor +
            "}";
    }

    /**
     * Get add emergency contact button
     * @return Add emergency contact button
     */
    public TextButton getAddEmergencyContactButton() { return mAddEmergencyContactButton; }

    /**
     * Get the android scrollbar color
     * @return The android scrollbar color
     */
    public Color getAndroidScrollbarColor() { return mAndroidScrollbarColor; }

    /**
     * Get back button
     * @return The back button
     */
    public IconTextButton getBackButton() { return mBackButton; }

    /**
     * Get continue button
     * @return Continue button
     */
    public TextButton getContinueButton() { return mContinueButton; }

    /**
     * Get description text
     * @return Description text
     */
    public Label getDescriptionText() { return mDescriptionText; }

    /**
     * Get emergency contacts
     * @return Emergency contacts
     */
    public ArrayList<IncidentMessagingContactView> getEmergencyContacts() { return mEmergencyContacts; }

    /**
     * Get emergency contacts description
     * @return The emergency contacts description
     */
    public Label getEmergencyContactsDescription() { return mEmergencyContactsDescription; }

    /**
     * Get emergency contacts title
     * @return The emergency contacts title
     */
    public Label getEmergencyContactsTitle() { return mEmergencyContactsTitle; }

    /**
     * Get emergency contacts title background view
     * @return The emergency contacts title background view
     */
    public View getEmergencyContactsTitleBackground() { return mEmergencyContactsTitleBackground; }

    /**
     * Get my information title background view
     * @return The my information title background view
     */
    public View getMyInformationTitleBackground() { return mMyInformationTitleBackground; }

    /**
     * Get my information title
     * @return The my information title
     */
    public Label getMyInformationtitle() { return mMyInformationtitle; }

    /**
     * Get name text input
     * @return Name text input
     */
    public TextInput getNameTextInput() { return mNameTextInput; }

    /**
     * Get navbar
     * @return The navbar
     */
    public NavigationBar getNavBar() { return mNavBar; }

    /**
     * Get the not enabled title
     * @return The not enabled title
     */
    public Label getNotEnabledTitle() { return mNotEnabledTitle; }

    /**
     * Get the page background
     * @return The page background
     */
    public View getPageBackground() { return mPageBackground; }

    /**
     * Get set up lte button
     * @return Set up lte button
     */
    public TextButton getSetUpLteButton() { return mSetUpLteButton; }
}
