/*
 * Copies the module's R.id values into static int constants when the class loads, so other code
 * reaches these layout ids under shorter names.
 */
package com.garmin.android.lib.userinterface;

/**
 * View ids used inside this module's layouts.
 */
public abstract class ViewIds {
    public static final int title = R.id.title;
    public static final int message = R.id.message;
    public static final int content = R.id.content;
    public static final int buttons = R.id.buttons;
    public static final int footer = R.id.footer;
    public static final int startGuide = R.id.start_guideline;
    public static final int endGuide = R.id.end_guideline;
}
