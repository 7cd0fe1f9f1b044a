package app.store;

import android.content.Context;

import app.link.StoreLink;

public final class AmazonLinkProvider implements LinkProvider {

    @Override
    public StoreLink buildLink(String pkgName, Context ctx) {
        return new StoreLink("amzn://" + pkgName);
    }

    /**
     * Takes the package from the context rather than a parameter; the string has the same form as
     * buildLink's.
     */
    public String buildAmazonUrl(Context context) {
        String packageName = context.getPackageName();
        return "amzn://" + packageName;
    }

}
