package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Delegate to update the user interface from interactions with the view models that implemented the TextInputDelegate djinni interface
 */
@Keep
@SuppressWarnings("ConstantConditions")
public abstract class TextInputInteractionDelegateIntf
{
    /**
     * Notify the representative view of a new validation message
     */
    public abstract void updateErrorMessage(Label message);

    /**
     * Notify the representative view of the current contents
     */
    public abstract void updateTextValue(String value);
}
