/*
 * Builds a StoreLink for a package name, with a Context supplied.
 */
package app.store;

import android.content.Context;

import app.link.StoreLink;

public interface LinkProvider {

    StoreLink buildLink(String pkgName, Context ctx);

}
