/*
 * Defines the dialog service as an abstract API and backs it with CppProxy, a thin Java wrapper
 * around a native object. Callers get an instance from getSingleton, which a native static method
 * supplies. Each proxy method passes its stored handle and its arguments straight to a matching
 * native method and returns that method's result. Java keeps no state beyond the handle and a
 * destroyed flag. setDelegate passes a DialogServiceDelegateIntf into the native side,
 * removeDelegate takes no argument, and the native object is released once, through
 * _djinni_private_destroy or finalize.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ActivityIndicatorDialogObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.AlertDialogActionObserverIntf;
import com.garmin.android.lib.userinterface.AlertItemDialog;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ListOptionsDialog;
import com.garmin.android.lib.userinterface.ListOptionsDialogObserverIntf;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.TextInputInteractionIntf;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.ToggleButtonInteractionIntf;

import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public abstract class DialogServiceIntf {
    public abstract void dismissActivityIndicatorDialog();

    public abstract void dismissAlertItemDialog();

    public abstract void dismissListOptionDialog();

    public abstract void dismissMessageDialog();

    public abstract void displayActivityIndicatorDialogWithTitle(String title);

    /**
     * Passes no observer, unlike displayAlertItemDialogWithObserver below; the native side
     * receives only the dialog.
     */
    public abstract void displayAlertItemDialog(AlertItemDialog alertItemDialog);

    public abstract void displayAlertItemDialogWithObserver(AlertItemDialog alertItemDialog, AlertDialogActionObserverIntf alertDialogActionObserverIntf);

    public abstract void displayCancelableActivityIndicatorDialogWithTitle(String title, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserverIntf, String cancelText);

    public abstract void displayListOptionsDialog(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf listOptionsDialogObserverIntf);

    /**
     * Like displayAlertItemDialog, this variant passes no observer;
     * displayMessageDialogWithObserver is the form that passes one.
     */
    public abstract void displayMessageDialog(AlertDialog alertDialog);

    public abstract void displayMessageDialogWithObserver(AlertDialog alertDialog, AlertDialogActionObserverIntf alertDialogActionObserverIntf);

    public abstract void displayTextEntryDialog(AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf);

    public abstract void displayTextEntryDialogWithSuffix(AlertDialog alertDialog, TextInput textInput, Label label, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf);

    public abstract void displayToggleButtonDialog(AlertDialog alertDialog, ToggleButton toggleButton, ToggleButtonInteractionIntf toggleButtonInteractionIntf, AlertDialogActionObserverIntf alertDialogActionObserverIntf);

    /**
     * These getters return values held by the native object; Java caches none of them, so each
     * call crosses into native code again.
     */
    public abstract String getActivityIndicatorDialogCancelText();

    public abstract ActivityIndicatorDialogObserverIntf getActivityIndicatorDialogObserver();

    public abstract String getActivityIndicatorDialogTitle();

    public abstract AlertDialog getAlertDialog();

    public abstract AlertDialogActionObserverIntf getAlertDialogActionObserver();

    public abstract AlertItemDialog getAlertItemDialog();

    public abstract ListOptionsDialog getListOptionsDialog();

    public abstract ListOptionsDialogObserverIntf getListOptionsDialogObserver();

    /**
     * Takes no argument, unlike setDelegate, so it applies to whatever delegate the native side
     * currently holds.
     */
    public abstract void removeDelegate();

    public abstract void setDelegate(DialogServiceDelegateIntf dialogServiceDelegateIntf);

    public abstract void updateListOptionsDialog(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf listOptionsDialogObserverIntf);

    public abstract void startNavigationConfirmationTimer(float duration);

    public abstract void dismissNavigationConfirmationDialog();

    public abstract void displayNavigationConfirmationDialog(NavigationDialogInfo navigationConfirmationDialogInfo);

    public abstract void displayShareDialog(String message);
    public abstract void dismissShareDialog();

    /**
     * Static entry point that calls the native CppProxy.getSingleton on every call; the shown code
     * does not cache the result, so whether repeated calls return the same Java object depends on
     * the native side.
     */
    public static DialogServiceIntf getSingleton() {
        return CppProxy.getSingleton();
    }
    public abstract void displayToast(String msg);

    @Keep
    private static final class CppProxy extends DialogServiceIntf {
        /**
         * Opaque handle to the native object, passed as the first argument of every native call;
         * it is final, so it keeps its value even after destroy.
         */
        private final long nativeRef;

        /**
         * Records whether the native object has been released; AtomicBoolean makes the check and
         * the set one step, so concurrent destroy calls cannot both release it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Rejects a zero handle with a RuntimeException, so any constructed proxy always holds a
         * nonzero handle; no Java code here calls this private constructor.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        /**
         * Native static factory; its DialogServiceIntf result is how a proxy instance reaches Java
         * callers.
         */
        public static native DialogServiceIntf getSingleton();

        /**
         * Each override below follows one pattern: it calls the private native_ method of the same
         * name, passing nativeRef first and then the caller's arguments unchanged, and returns
         * that method's result if there is one.
         */
        @Override
        public void dismissActivityIndicatorDialog() {
            native_dismissActivityIndicatorDialog(this.nativeRef);
        }

        private native void native_dismissActivityIndicatorDialog(long _nativeRef);

        @Override
        public void dismissAlertItemDialog() {
            native_dismissAlertItemDialog(this.nativeRef);
        }

        private native void native_dismissAlertItemDialog(long _nativeRef);

        @Override
        public void dismissListOptionDialog() {
            native_dismissListOptionDialog(this.nativeRef);
        }

        private native void native_dismissListOptionDialog(long _nativeRef);

        @Override
        public void dismissMessageDialog() {
            native_dismissMessageDialog(this.nativeRef);
        }

        private native void native_dismissMessageDialog(long _nativeRef);

        @Override
        public void displayActivityIndicatorDialogWithTitle(String title) {
            native_displayActivityIndicatorDialogWithTitle(this.nativeRef, title);
        }

        private native void native_displayActivityIndicatorDialogWithTitle(long _nativeRef, String title);

        @Override
        public void displayAlertItemDialog(AlertItemDialog alertItemDialog) {
            native_displayAlertItemDialog(this.nativeRef, alertItemDialog);
        }

        private native void native_displayAlertItemDialog(long _nativeRef, AlertItemDialog alertItemDialog);

        @Override
        public void displayAlertItemDialogWithObserver(AlertItemDialog alertItemDialog, AlertDialogActionObserverIntf alertDialogObserver) {
            native_displayAlertItemDialogWithObserver(this.nativeRef, alertItemDialog, alertDialogObserver);
        }

        private native void native_displayAlertItemDialogWithObserver(long _nativeRef, AlertItemDialog alertItemDialog, AlertDialogActionObserverIntf alertDialogObserver);

        @Override
        public void displayCancelableActivityIndicatorDialogWithTitle(String title, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserver, String cancelText) {
            native_displayCancelableActivityIndicatorDialogWithTitle(this.nativeRef, title, activityIndicatorDialogObserver, cancelText);
        }

        private native void native_displayCancelableActivityIndicatorDialogWithTitle(long _nativeRef, String title, ActivityIndicatorDialogObserverIntf activityIndicatorDialogObserver, String cancelText);

        @Override
        public void displayListOptionsDialog(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf dialogObserver) {
            native_displayListOptionsDialog(this.nativeRef, listOptionsDialog, dialogObserver);
        }

        private native void native_displayListOptionsDialog(long _nativeRef, ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf dialogObserver);

        @Override
        public void displayMessageDialog(AlertDialog alertDialog) {
            native_displayMessageDialog(this.nativeRef, alertDialog);
        }

        private native void native_displayMessageDialog(long _nativeRef, AlertDialog alertDialog);

        @Override
        public void displayMessageDialogWithObserver(AlertDialog alertDialog, AlertDialogActionObserverIntf alertDialogObserver) {
            native_displayMessageDialogWithObserver(this.nativeRef, alertDialog, alertDialogObserver);
        }

        private native void native_displayMessageDialogWithObserver(long _nativeRef, AlertDialog alertDialog, AlertDialogActionObserverIntf alertDialogObserver);

        /**
         * The two text entry variants pass an interaction object for the input and an action
         * observer for the alert; the suffix variant also passes a Label after the TextInput.
         */
        @Override
        public void displayTextEntryDialog(AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogObserver) {
            native_displayTextEntryDialog(this.nativeRef, alertDialog, textInput, textInputInteractionIntf, alertDialogObserver);
        }

        private native void native_displayTextEntryDialog(long _nativeRef, AlertDialog alertDialog, TextInput textInput, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogObserver);

        @Override
        public void displayTextEntryDialogWithSuffix(AlertDialog alertDialog, TextInput textInput, Label label, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogObserver) {
            native_displayTextEntryDialogWithSuffix(this.nativeRef, alertDialog, textInput, label, textInputInteractionIntf, alertDialogObserver);
        }

        private native void native_displayTextEntryDialogWithSuffix(long _nativeRef, AlertDialog alertDialog, TextInput textInput, Label label, TextInputInteractionIntf textInputInteractionIntf, AlertDialogActionObserverIntf alertDialogObserver);

        @Override
        public void displayToggleButtonDialog(AlertDialog alertDialog, ToggleButton toggleButton, ToggleButtonInteractionIntf toggleButtonInteractionIntf, AlertDialogActionObserverIntf alertDialogObserver) {
            native_displayToggleButtonDialog(this.nativeRef, alertDialog, toggleButton, toggleButtonInteractionIntf, alertDialogObserver);
        }

        private native void native_displayToggleButtonDialog(long _nativeRef, AlertDialog alertDialog, ToggleButton toggleButton, ToggleButtonInteractionIntf toggleButtonInteractionIntf, AlertDialogActionObserverIntf alertDialogObserver);

        @Override
        public String getActivityIndicatorDialogCancelText() {
            return native_getActivityIndicatorDialogCancelText(this.nativeRef);
        }

        private native String native_getActivityIndicatorDialogCancelText(long _nativeRef);

        @Override
        public ActivityIndicatorDialogObserverIntf getActivityIndicatorDialogObserver() {
            return native_getActivityIndicatorDialogObserver(this.nativeRef);
        }

        private native ActivityIndicatorDialogObserverIntf native_getActivityIndicatorDialogObserver(long _nativeRef);

        @Override
        public String getActivityIndicatorDialogTitle() {
            return native_getActivityIndicatorDialogTitle(this.nativeRef);
        }

        private native String native_getActivityIndicatorDialogTitle(long _nativeRef);

        @Override
        public AlertDialog getAlertDialog() {
            return native_getAlertDialog(this.nativeRef);
        }

        private native AlertDialog native_getAlertDialog(long _nativeRef);

        @Override
        public AlertDialogActionObserverIntf getAlertDialogActionObserver() {
            return native_getAlertDialogActionObserver(this.nativeRef);
        }

        private native AlertDialogActionObserverIntf native_getAlertDialogActionObserver(long _nativeRef);

        @Override
        public AlertItemDialog getAlertItemDialog() {
            return native_getAlertItemDialog(this.nativeRef);
        }

        private native AlertItemDialog native_getAlertItemDialog(long _nativeRef);

        @Override
        public ListOptionsDialog getListOptionsDialog() {
            return native_getListOptionsDialog(this.nativeRef);
        }

        private native ListOptionsDialog native_getListOptionsDialog(long _nativeRef);

        @Override
        public ListOptionsDialogObserverIntf getListOptionsDialogObserver() {
            return native_getListOptionsDialogObserver(this.nativeRef);
        }

        private native ListOptionsDialogObserverIntf native_getListOptionsDialogObserver(long _nativeRef);

        @Override
        public void removeDelegate() {
            native_removeDelegate(this.nativeRef);
        }

        private native void native_removeDelegate(long _nativeRef);

        /**
         * The parameter named dialogService is the delegate itself and goes to native_setDelegate
         * unchanged.
         */
        @Override
        public void setDelegate(DialogServiceDelegateIntf dialogService) {
            native_setDelegate(this.nativeRef, dialogService);
        }

        private native void native_setDelegate(long _nativeRef, DialogServiceDelegateIntf dialogService);

        /**
         * Forwards the same argument pair as displayListOptionsDialog, through a separate native
         * entry point.
         */
        @Override
        public void updateListOptionsDialog(ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf dialogObserver) {
            native_updateListOptionsDialog(this.nativeRef, listOptionsDialog, dialogObserver);
        }

        private native void native_updateListOptionsDialog(long _nativeRef, ListOptionsDialog listOptionsDialog, ListOptionsDialogObserverIntf dialogObserver);

        /**
         * The float duration is passed as given; Java does no range check.
         */
        @Override
        public void startNavigationConfirmationTimer(float duration) {
            native_startNavigationConfirmationTimer(this. nativeRef, duration);
        }

        private native void native_startNavigationConfirmationTimer(long _nativeRef, float duration);

        @Override
        public void dismissNavigationConfirmationDialog() {
            native_dismissNavigationConfirmationDialog(this.nativeRef);
        }

        private native void native_dismissNavigationConfirmationDialog(long _nativeRef);

        @Override
        public void displayNavigationConfirmationDialog(NavigationDialogInfo navigationConfirmationDialogInfo) {
            native_displayNavigationConfirmationDialog(this.nativeRef, navigationConfirmationDialogInfo);
        }

        private native void native_displayNavigationConfirmationDialog(long _nativeRef, NavigationDialogInfo navigationConfirmationDialogInfo);

        @Override
        public void displayShareDialog(String message) {
            native_displayShareDialog(this.nativeRef, message);
        }

        private native void native_displayShareDialog(long _nativeRef, String message);

        @Override
        public void dismissShareDialog() {
            native_dismissShareDialog(this.nativeRef);
        }

        private native void native_dismissShareDialog(long _nativeRef);

        /**
         * Only the message string crosses to native code; the method returns nothing and takes no
         * observer.
         */
        @Override
        public void displayToast(String msg) {
            native_displayToast(this.nativeRef, msg);
        }

        private native void native_displayToast(long _nativeRef, String msg);

        /**
         * Releases the native object at most once. getAndSet(true) returns the old value, so the
         * first call sees false, sets notYetDestroyed to true and calls nativeDestroy, and any
         * later call sees true and does nothing. If two threads race here, only one of them
         * reaches nativeDestroy.
         */
        public void _djinni_private_destroy() {
            boolean notYetDestroyed = !this.destroyed.getAndSet(true);
            if (notYetDestroyed) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Frees the native object behind the handle; it is reached only through the guarded
         * _djinni_private_destroy.
         */
        private native void nativeDestroy(long _nativeRef);

        /**
         * Lets garbage collection release the native object if no one called
         * _djinni_private_destroy first; if someone did, the flag makes this a no-op, and
         * super.finalize runs either way.
         */
        @Override
        protected void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }
    }
}
