/*
 * Holds direct references to every view of a map screen: a map view inside a container, two lists
 * each paired with a loading indicator, a search field and its container, several buttons, four
 * panels, a title, a photo and two guidelines. A subclass supplies each view through the protected
 * constructor, which passes the first three arguments to the ViewDataBinding base and stores the
 * rest in public final fields, so screen code can use the views without looking them up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;

/**
 * Abstract, so instances come only from a subclass that finds the views in an inflated layout and
 * fills every field through the constructor.
 */
public abstract class MapScreenBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Button actionButton;
    public final ImageButton closeButton;
    public final FrameLayout mapContainer;
    public final MapView mapView;
    public final RecyclerView listView;
    public final ProgressBar loadingIndicator;
    public final RecyclerView secondaryListView;
    public final ProgressBar secondaryLoadingIndicator;
    public final ImageButton menuButton;
    public final TextView titleView;
    public final ImageView photoView;
    public final RelativeLayout panelOne;
    public final RelativeLayout panelTwo;
    public final RelativeLayout panelThree;
    public final RelativeLayout panelFour;
    public final RelativeLayout searchContainer;
    public final RelativeLayout listContainer;
    public final ConstraintLayout rootLayout;
    public final EditText searchField;
    public final Guideline startGuideline;
    public final Guideline endGuideline;

    /**
     * The view parameters come in a different order from the field declarations, so a caller must
     * follow this parameter order exactly; swapping two arguments of the same type, such as the
     * two guidelines, the two lists or the four panels, still compiles but stores the wrong view
     * in each field.
     */
    protected MapScreenBinding(Object obj, View root, int i, ImageButton backButton2, ImageButton closeButton2, EditText searchField2, RelativeLayout searchContainer2, Button actionButton2, Guideline startGuideline2, FrameLayout mapContainer2, MapView mapView2, RelativeLayout listContainer2, RecyclerView listView2, ProgressBar loadingIndicator2, RelativeLayout panelOne2, RelativeLayout panelTwo2, RelativeLayout panelThree2, RelativeLayout panelFour2, ImageButton menuButton2, ImageView photoView2, RecyclerView secondaryListView2, ProgressBar secondaryLoadingIndicator2, Guideline endGuideline2, ConstraintLayout rootLayout2, TextView titleView2) {
        // The binding component, the root view and the int go unchanged to ViewDataBinding, which
        // uses the int as the number of observable slots the binding can track.
        super(obj, root, i);
        this.backButton = backButton2;
        this.closeButton = closeButton2;
        this.searchField = searchField2;
        this.searchContainer = searchContainer2;
        this.actionButton = actionButton2;
        this.startGuideline = startGuideline2;
        this.mapContainer = mapContainer2;
        this.mapView = mapView2;
        this.listContainer = listContainer2;
        this.listView = listView2;
        this.loadingIndicator = loadingIndicator2;
        this.panelOne = panelOne2;
        this.panelTwo = panelTwo2;
        this.panelThree = panelThree2;
        this.panelFour = panelFour2;
        this.menuButton = menuButton2;
        this.photoView = photoView2;
        this.secondaryListView = secondaryListView2;
        this.secondaryLoadingIndicator = secondaryLoadingIndicator2;
        this.endGuideline = endGuideline2;
        this.rootLayout = rootLayout2;
        this.titleView = titleView2;
    }
}
