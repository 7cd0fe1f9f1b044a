/*
 * Treats a named resource as existing when ResourceUtils returns a non-null drawable for it from
 * the application context.
 */
package app.external;

import com.garmin.android.apps.app.ui.ResourcesValidatorIntf;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.base.ResourceUtils;

public final class ResourceValidator extends ResourcesValidatorIntf {

    @Override
    public boolean resourceExists(String aResource) {
        return ResourceUtils.getSafeDrawable(ApplicationContext.getContext(), aResource) != null;
    }
}
