/*
 * Abstract data binding base for a dashboard item with an icon button, a label and an action
 * button, plus a DashboardPresenter field that a subclass sets through setItemModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.garmin.android.apps.gecko.dashboard.DashboardPresenter;

/**
 * Abstract base that holds an icon button, a label and an action button for a dashboard item. A
 * subclass supplies setItemModel.
 */
abstract public class FragmentAudioCalibrationCardBinding extends ViewDataBinding  {
    public final ImageButton iconButton;
    public final TextView labelText;
    public final Button actionButton;
    protected DashboardPresenter itemModel;
    /**
     * Stores the three views once and passes the rest to ViewDataBinding; no data is bound here.
     */
    protected FragmentAudioCalibrationCardBinding( Object _bindingComponent ,View root_ ,int localFieldCount ,ImageButton iconButton ,TextView labelText ,Button actionButton ){
    super (_bindingComponent ,root_ ,localFieldCount );this.iconButton = iconButton;
this.labelText = labelText;
this.actionButton = actionButton;
}
    public abstract void setItemModel (DashboardPresenter itemModel );
}
