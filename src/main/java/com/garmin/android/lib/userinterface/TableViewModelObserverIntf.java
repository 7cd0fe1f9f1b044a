package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Interface for Table View Model Observers.  TableViewModelObserver should define
 * each of these functions and then register as an observer with their respective
 * TableViewModel.
 */
@Keep
@SuppressWarnings("ConstantConditions")
public abstract class TableViewModelObserverIntf
{
    /**
     * Perform the action identified by tag
     */
    public abstract void performAction(String tag);

    /**
     * Perform the action identified by tag with the given param
     */
    public abstract void performActionWithParameter(String tag, long param);

    /**
     * Reload the table.
     */
    public abstract void reloadData();

    /**
     * Display a dialog.
     */
    public abstract void showDialog(AlertDialog dlg, ArrayList<Integer> result_types);

    /**
     * Display the passed in table.
     */
    public abstract void showTable(TableViewModelIntf table, String animation);

    /**
     * Show a toast on the screen.
     */
    public abstract void showToast(String message);
}
