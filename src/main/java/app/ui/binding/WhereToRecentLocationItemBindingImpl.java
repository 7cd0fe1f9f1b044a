/*
 * Data binding for one recent place row: setDetailModel registers a PlaceRecordItem as observed
 * slot 0 and setPresenter stores the PlaceActionListener, each setting a dirty bit and requesting
 * a rebind. Property changes on the record come back through onFieldChange and map to one bit per
 * shown property, and executeBindings calls only the getters whose bits are set and hands the
 * results to ViewAdapters. Clicks on the container go through the single ClickCallback to
 * handleClick, which passes the record's place to the listener. The dirtyFlags word is shared by
 * all of these and touched only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ViewAdapters;

import com.garmin.android.lib.userinterface.Label;

import app.callback.ClickCallback;
import whereto.PlaceActionListener;
import whereto.PlaceRecordItem;

/**
 * Binds one place record to a row of six images, three labels, a divider and a container that
 * forwards clicks to the action listener.
 */
public class WhereToRecentLocationItemBindingImpl extends PanelBinding implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Built once per binding, so every full rebind attaches the same listener object.
     */
    private final View.OnClickListener clickListener;
    // One bit per observed property and per variable; a set bit means that part still has to be bound.
    private long dirtyFlags;

    public WhereToRecentLocationItemBindingImpl(DataBindingComponent component, View root) {
        // Twelve slots: indices 0 to 10 come from the layout's binding tags and index 11 from
        // viewIdMap.
        this(component, root, mapBindings(component, root, 12, includedLayouts, viewIdMap));
    }

    private WhereToRecentLocationItemBindingImpl(DataBindingComponent component, View root, Object[] args) {
        // A local field count of 1, because only the record is observed; the listener is a plain
        // variable.
        super(component, root, 1, (ConstraintLayout) args[0], (View) args[10], (ConstraintLayout) args[11], (ImageView) args[3], (ImageView) args[4], (ImageView) args[5], (ImageView) args[6], (ImageView) args[7], (ImageView) args[8], (TextView) args[9], (TextView) args[2], (TextView) args[1]);
        // Starts as all ones so hasPendingBindings is true even before invalidateAll narrows it to
        // the full-rebind bit.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.divider.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        this.icon6.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // The single ClickHandler carries id 1 and calls back into onClick below.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is bit 13, which every mask in executeBindings includes, so setting it alone
            // rebinds everything.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the record registered in setDetailModel, so the cast holds; no other
                // slot exists with a field count of 1.
                return onChangeDetailModel((PlaceRecordItem) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each property id maps to its own dirty bit; fieldId 0 means the whole record changed and
     * sets bit 0, which is also in every mask.
     */
    private boolean onChangeDetailModel(PlaceRecordItem detailModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 196) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 182) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 99) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 127) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 129) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 130) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 131) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 134) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId != 58) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4096L;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for an unknown id so the caller knows the variable is not part of this
        // layout.
        if (BR.itemModel == variableId) {
            setDetailModel((PlaceRecordItem) value);
            return true;
        } else if (BR.listener != variableId) {
            return false;
        } else {
            setPresenter((PlaceActionListener) value);
            return true;
        }
    }

    /**
     * Only the click path reads the listener, so bit 2 is in no binding mask and a new listener
     * does not rewrite any view.
     */
    public void setPresenter(PlaceActionListener presenter) {
        this.viewState = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        // Both fields are read into locals once; the click does nothing unless both the listener
        // and the record are set.
        PlaceRecordItem vm = this.viewModel;
        PlaceActionListener p = this.viewState;
        if (p != null && vm != null) {
            // sourceId is not checked because this binding creates only one ClickCallback; the
            // listener receives the record's place, not the record itself.
            p.onPlaceDetailsClick(vm.getPlace());
        }
    }

    public void setDetailModel(PlaceRecordItem detailModel) {
        // Registration comes first, so later property changes on the new record reach
        // onFieldChange; the old record is unregistered by the same call.
        updateRegistration(0, detailModel);
        this.viewModel = detailModel;
        // Bit 0 is in every mask, so a new record, or null, rebinds all eleven views; with null
        // every getter is skipped and each view gets a null model.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long originalFlags;
        synchronized (this) {
            // Copied and cleared under the lock so a change that lands during binding sets a fresh
            // bit for the next pass.
            originalFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlaceRecordItem detailModel = this.viewModel;

        com.garmin.android.lib.userinterface.View background;
        com.garmin.android.lib.userinterface.View dividerView;
        Label reviewCountLabel;
        Label subtitle;
        com.garmin.android.lib.userinterface.ImageView thirdRatingImage;
        com.garmin.android.lib.userinterface.ImageView fourthRatingImage;
        com.garmin.android.lib.userinterface.ImageView fifthRatingImage;
        com.garmin.android.lib.userinterface.ImageView firstRatingImage;
        com.garmin.android.lib.userinterface.ImageView secondRatingImage;
        com.garmin.android.lib.userinterface.ImageView logoImage;
        Label title;
        // 0x3ffd is every bit except bit 1 (the listener), which changes nothing drawn.
        if ((0x3ffdL & originalFlags) != 0L) {
            // 0x2005 = full rebind | background property | whole record, for example.
            background = (originalFlags & 0x2005L) != 0L && detailModel != null ? detailModel.getBackground() : null;
            // Each getter runs only when its own bit, the record bit 0x1 or the full bit 0x2000 is
            // set; otherwise its local stays null, but the bind below uses the same mask and is
            // skipped too, so that null never reaches a view.
            reviewCountLabel = (originalFlags & 0x2801L) != 0L && detailModel != null ? detailModel.getReviewCountLabel() : null;
            subtitle = (originalFlags & 0x2011L) != 0L && detailModel != null ? detailModel.getSubtitle() : null;
            thirdRatingImage = (originalFlags & 0x2101L) != 0L && detailModel != null ? detailModel.getThirdRatingImage() : null;
            fourthRatingImage = (originalFlags & 0x2201L) != 0L && detailModel != null ? detailModel.getFourthRatingImage() : null;
            fifthRatingImage = (originalFlags & 0x2401L) != 0L && detailModel != null ? detailModel.getFifthRatingImage() : null;
            firstRatingImage = (originalFlags & 0x2041L) != 0L && detailModel != null ? detailModel.getFirstRatingImage() : null;
            secondRatingImage = (originalFlags & 0x2081L) != 0L && detailModel != null ? detailModel.getSecondRatingImage() : null;
            logoImage = (originalFlags & 0x2021L) != 0L && detailModel != null ? detailModel.getLogoImageView() : null;
            title = (originalFlags & 0x2009L) != 0L && detailModel != null ? detailModel.getTitle() : null;
            dividerView = (originalFlags & 0x3001L) != 0L && detailModel != null ? detailModel.getDivider() : null;
        } else {
            // Reached when no bit except the listener bit 1 is set; every bind mask below lacks
            // bit 1, so none of the blocks below runs.
            dividerView = null;
            background = null;
            logoImage = null;
            firstRatingImage = null;
            secondRatingImage = null;
            thirdRatingImage = null;
            fourthRatingImage = null;
            fifthRatingImage = null;
            reviewCountLabel = null;
            subtitle = null;
            title = null;
        }
        // The listener is attached only on a full rebind; it never changes, so later passes skip
        // it.
        if ((originalFlags & 0x2000L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((originalFlags & 0x2005L) != 0L) {
            // The container gets the record's background model and also carries the click
            // listener.
            ViewAdapters.bindViewPlain(this.container, background);
        }
        if ((originalFlags & 0x3001L) != 0L) {
            // The divider rebinds on its own bit 4096, set by property id 58.
            ViewAdapters.bindViewPlain(this.divider, dividerView);
        }
        if ((originalFlags & 0x2021L) != 0L) {
            // icon1 shows the logo and icon2 to icon6 the first to fifth rating images, each on
            // its own bit from 32 up to 1024.
            ViewAdapters.bindImage(this.icon1, logoImage);
        }
        if ((originalFlags & 0x2041L) != 0L) {
            ViewAdapters.bindImage(this.icon2, firstRatingImage);
        }
        if ((0x2081L & originalFlags) != 0L) {
            ViewAdapters.bindImage(this.icon3, secondRatingImage);
        }
        if ((originalFlags & 0x2101L) != 0L) {
            ViewAdapters.bindImage(this.icon4, thirdRatingImage);
        }
        if ((originalFlags & 0x2201L) != 0L) {
            ViewAdapters.bindImage(this.icon5, fourthRatingImage);
        }
        if ((originalFlags & 0x2401L) != 0L) {
            ViewAdapters.bindImage(this.icon6, fifthRatingImage);
        }
        if ((originalFlags & 0x2801L) != 0L) {
            // The review count label is bound to titleText, the subtitle to subtitleText and the
            // title to valueText.
            ViewAdapters.bindLabel(this.titleText, reviewCountLabel);
        }
        if ((originalFlags & 0x2011L) != 0L) {
            ViewAdapters.bindLabel(this.subtitleText, subtitle);
        }
        if ((originalFlags & 0x2009L) != 0L) {
            ViewAdapters.bindLabel(this.valueText, title);
        }
    }

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Maps a view id that has no binding expression to slot 11 of the mapped views array.
        viewIdMap.put(2131296591, 11);
    }
}
