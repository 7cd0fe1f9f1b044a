package app.resources;

import com.garmin.android.apps.gecko.R;

/**
 * ResourceIds, resource identifiers shared between objects
 */
abstract public class ResourceIds
{
    /**
     * Single shared identifier so every object refers to the same resource.
     */
    public static final int resourceId = R.id.vault_livedata_player_resource_id;

}
