/*
 * Attaches click and text-change listeners that forward user events to view-model commands. Each
 * binder does nothing for a null view. The command and value are captured at bind time and checked
 * for null on each event, so a null command or value turns the event into a no-op instead of an
 * error.
 */
package app.bindingadapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;
import com.garmin.android.lib.userinterface.VMStringCommandIntf;

public abstract class ViewListeners {

    public static void bindClick( View view, VMCommandIntf command ) {

        if ( view != null ) {
            // setOnClickListener replaces any earlier click listener, so bindClick, bindClickInt
            // and bindClickString on the same view override one another.
            view.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if ( command != null ) {
                        command.execute();
                    }
                }
            } );
        }
    }

    public static void bindClickInt( View view, VMInt32CommandIntf command, Integer value ) {

        if ( view != null ) {
            view.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if ( command != null ) {
                        if ( value != null ) {
                            command.execute( value );
                        }
                    }
                }
            } );
        }
    }

    public static void bindClickString( View view, VMStringCommandIntf command, String value ) {

        if ( view != null ) {
            view.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    if ( command != null ) {
                        if ( value != null ) {
                            command.execute( value );
                        }
                    }
                }
            } );
        }
    }

    public static void bindTextChanged( EditText editText, VMStringCommandIntf command ) {

        if ( editText != null ) {
            // addTextChangedListener adds instead of replacing, so binding the same EditText twice
            // runs the command twice per change.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

                }

                @Override
                public void onTextChanged( CharSequence s, int start, int before, int count ) {

                    // The command receives the whole current text on every edit, not just the
                    // changed range.
                    if ( command != null & s != null ) {
                        command.execute( s.toString() );
                    }
                }

                @Override
                public void afterTextChanged( Editable s ) {
                }
            });
        }
    }
}
