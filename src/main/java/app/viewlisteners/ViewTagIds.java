/*
 * Resource ids used as keys for the flag tag and the callback-holder view tag.
 */
package app.viewlisteners;

import com.garmin.android.apps.gecko.R;

public abstract class ViewTagIds {
    public static final int flagTagId;
    public static final int holderTagId;

    static {
        flagTagId = R.id.view_tag_flag_id;
        holderTagId = R.id.view_tag_media_callback_holder;
    }
}
