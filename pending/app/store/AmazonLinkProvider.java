package app.store;

import android.content.Context;

public final class AmazonLinkProvider extends MediaCallback {

    /**
     * The URL always names this app's own package, whatever page is wanted.
     */
    public String buildAmazonUrl(Context context) {
        String packageName = context.getPackageName();
        return "amzn://" + packageName;
    }

}
