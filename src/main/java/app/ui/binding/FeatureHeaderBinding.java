/*
 * Fills a scrolling header with a progress bar, an image and three labels taken from a
 * FeatureFragment and the FeatureViewState it returns. Only two dirty bits are tracked: bit 0 from
 * setViewModel and bit 1 from invalidateAll. No observable is registered, so later changes inside
 * the fragment or its feature state are not seen until setViewModel or invalidateAll runs again.
 * Each such call rereads every value and rebinds all five views in executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.ViewBinder;
import app.dashboard.FeatureFragment;

import com.garmin.android.apps.app.vm.FeatureViewState;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.widget.ScrollingTextView;

public class FeatureHeaderBinding extends ScrollingStatusBinding {

    /**
     * Two views without binding tags are found by resource id and put in slots 6 and 7; these are
     * the constraint layout and barrier handed to the superclass.
     */
    private static final SparseIntArray viewsWithIds;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private final ScrollView scrollView;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131296731, 6);
        viewsWithIds.put(2131296950, 7);
    }

    public FeatureHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // There are eight slots: 0 is the ScrollView root, 1 to 5 are the tagged views, and 6 and
        // 7 are the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FeatureHeaderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6], (Barrier) bindings[7], (ProgressBar) bindings[1], (ScrollingTextView) bindings[3], (ImageView) bindings[2], (ScrollingTextView) bindings[5], (ScrollingTextView) bindings[4]);
        scrollView = (ScrollView) bindings[0];
        // Only tagged views have their tags cleared; the two views found by id are left as they
        // are.
        scrollView.setTag(null);
        progressBar.setTag(null);
        titleText.setTag(null);
        iconImage.setTag(null);
        subtitleText.setTag(null);
        detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Determines if any bindings have changed.
     *
     * @return true if bindings have changed; false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing the mask loses nothing, because executeBindings
            // treats bits 0 and 1 the same.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observable slots, no callback here can invalidate a view.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean isVariableSet = true;
        if (214 == variableId) {
            setViewModel((FeatureFragment) variable);
        } else {
            isVariableSet = false;
        }
        return isVariableSet;
    }

    @Override
    public void setViewModel(final FeatureFragment ViewModel) {
        // The fragment is stored without any observable registration and may be null, in which
        // case every view is bound with null.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String iconUrl = null;
        FeatureViewState feature = null;
        com.garmin.android.lib.userinterface.ProgressBar progressBarValue = null;
        Label subtitleValue = null;
        Label titleValueValue = null;
        Label bannerValue = null;
        FeatureFragment viewModel = this.viewModel;

        // Mask 3 covers bits 0 and 1, so either a new fragment or a full refresh rereads
        // everything.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                feature = viewModel.getFeature();
                progressBarValue = viewModel.getProgressBar();
            }

            // A null fragment or a null feature leaves the image URL and all labels null. The
            // progress bar value comes from the fragment itself, so it can be non-null even when
            // feature is null.
            if (feature != null) {
                // read feature.headerImage
                iconUrl = feature.getHeaderImage();
                // read feature.headerLabel
                subtitleValue = feature.getHeaderLabel();
                // read feature.mainTitle
                titleValueValue = feature.getMainTitle();
                // read feature.descriptionLabel
                bannerValue = feature.getDescriptionLabel();
            }
        }

        if ((dirtyFlags & 3L) != 0) {
            ViewBinder.bindProgressBar(this.progressBar, progressBarValue);
            // Labels do not follow the view names: the header label goes to titleText, the
            // description label to subtitleText, and the main title to detailText.
            ViewBinder.bindLabel(this.titleText, subtitleValue);
            ViewBinder.loadImageUrl(this.iconImage, iconUrl);
            ViewBinder.bindLabel(this.subtitleText, bannerValue);
            ViewBinder.bindLabel(this.detailText, titleValueValue);
        }
    }
}
