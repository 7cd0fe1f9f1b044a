/*
 * Connects one MediaSaveViewModel to the media layout by reading seven LiveData values from it and
 * pushing them into the title text and the three buttons. Each LiveData is registered under a
 * local field id from 0 to 6. When one reports a change, onFieldChange routes it to a handler that
 * sets that field's dirty bit and returns true, so a rebind is scheduled. setMediaSource and
 * invalidateAll set their own bits. executeBindings takes and clears all bits under the lock,
 * re-reads only the groups whose masks match, and then calls the view adapters for those groups.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.binding.CommandAdapters;
import app.ui.binding.ViewAdapters;

import com.garmin.android.apps.gecko.BR;
import com.garmin.android.apps.gecko.R;
import com.garmin.android.apps.gecko.media.MediaSaveViewModel;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.VMCommandIntf;

/**
 * Binds a MediaSaveViewModel to the media controls. Dirty bits: 0x1 title, 0x2 stop button, 0x4
 * next button, 0x8 stop command, 0x10 play button, 0x20 play command, 0x40 next command, 0x80
 * media source, 0x100 invalidate-all. Every group mask adds 0x180 so a new source or a full
 * invalidate rebinds it.
 */
public class FragmentPhotoEditShareBindingImpl extends FragmentPhotoEditShareBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Guidelines hold only layout slots 5 to 7 and have no expressions.
        sViewsWithIds.put(R.id.topGuidline, 5);
        sViewsWithIds.put(R.id.leftGuideline, 6);
        sViewsWithIds.put(R.id.rightGuideline, 7);
    }

    /**
     * All pending work lives in this one mask. Every read-modify-write of it is done while
     * synchronized on this binding.
     */
    private long mDirtyFlags = -1L;

    /**
     * Used when a binding is created for an already inflated root view. The slot array is built
     * once and handed to the private constructor.
     */
    public FragmentPhotoEditShareBindingImpl(@NonNull final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        // Eight slots: 0 to 4 carry expressions, 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Maps slots to the base constructor's parameter order: 3 nextButton, 4 titleText, 6
     * bottomGuide, 2 playButton, 7 startGuide, 1 stopButton, 0 controlsLayout, 5 endGuide.
     * Swapping two casts of the same type would still compile and would bind the wrong view.
     */
    private FragmentPhotoEditShareBindingImpl(final DataBindingComponent bindingComponent,
                                  final View root,
                                  final Object[] bindings) {
        // 7 is the local field count for slots 0 to 6; adding an observed field means raising it
        // along with onFieldChange.
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.Button) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.Button) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
        );
        // Clears the layout tags that mapBindings used to find these five views. The guidelines
        // were found by id instead, so their tags are left alone.
        this.playButton.setTag(null);
        this.titleText.setTag(null);
        this.stopButton.setTag(null);
        this.nextButton.setTag(null);
        this.controlsLayout.setTag(null);
        // Marks the root with this binding, so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        // Flags start at -1, so the first pass binds every group.
        invalidateAll();
    }

    /**
     * Each onChangeDataN handler maps local field N to bit 1 << N; here N is 4, which gives 0x10.
     * Only BR._all, a whole-value change, counts. Any other field id returns false and leaves the
     * flags untouched.
     */
    private boolean onChangeData4(final MutableLiveData data4, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 gives 1 << 5 = 0x20, the play command bit that only the 0x1a0 group tests.
     */
    private boolean onChangeData5(final MutableLiveData data5, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData0(final MutableLiveData data0, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData1(final MutableLiveData data1, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData3(final MutableLiveData data3, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData2(final MutableLiveData data2, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 gives 0x40, the highest field bit; 0x80 and 0x100 are kept for the source and for
     * invalidate-all.
     */
    private boolean onChangeData6(final MutableLiveData data6, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any bit is set, which includes the all-ones value the flags hold before the
     * constructor's invalidateAll.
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

    /**
     * Overwrites the flags instead of OR-ing in, so single bits already queued are dropped;
     * nothing is lost, because the whole layout is rebound anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every group mask, so this alone forces a full rebind.
            mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    /**
     * Dispatches a change by the slot id the observable was registered under in executeBindings.
     * Ids 0 to 6 must stay in step with those updateLiveDataRegistration calls; an unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData0((MutableLiveData) object, fieldId);
            case 1:
                return onChangeData1((MutableLiveData) object, fieldId);
            case 2:
                return onChangeData2((MutableLiveData) object, fieldId);
            case 3:
                return onChangeData3((MutableLiveData) object, fieldId);
            case 4:
                return onChangeData4((MutableLiveData) object, fieldId);
            case 5:
                return onChangeData5((MutableLiveData) object, fieldId);
            case 6:
                return onChangeData6((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // 119 is the generated id of mediaSource; other ids return false.
        if (119 == variableId) {
            setMediaSource((MediaSaveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMediaSource(@Nullable final MediaSaveViewModel mediaSource) {
        this.mediaSource = mediaSource;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of variable 119 before scheduling the rebind.
        notifyPropertyChanged(119);
        // The rebind is posted, so executeBindings later reads the latest mediaSource once and
        // uses that single value for the whole pass.
        super.requestRebind();
    }

    /**
     * For each group whose bit, or 0x80 or 0x100, is set, fetches the LiveData from the current
     * source, re-registers it in its slot, reads its value and passes that value to the matching
     * adapter. Example: only the title LiveData changed, so dirtyFlags is 0x1. Only the 0x181
     * group matches, titleText is rebound, and the buttons are left untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock so changes during binding queue another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copied into a local, so every group in this pass reads from the same source even if
        // setMediaSource is called meanwhile.
        final MediaSaveViewModel mediaSource = this.mediaSource;
        // Only this local starts at null. The others are assigned on every branch below, as
        // definite assignment requires before they are read.
        VMCommandIntf mediaSourceNextButtonCommand = null;
        Label mediaSourceTitle;
        TextButton mediaSourceStopButton;
        TextButton mediaSourceNextButton;
        VMCommandIntf mediaSourceStopButtonCommand;
        TextButton mediaSourcePlayButton;
        VMCommandIntf mediaSourcePlayButtonCommand;
        // 0x1ff is the union of all nine bits; if none are set, no getter is called.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData titleData;
                if (mediaSource != null) {
                    // The title text is filled from getExportWarningLabel and bound as a Label.
                    titleData = mediaSource.getExportWarningLabel();
                } else {
                    titleData = null;
                }
                // Re-registering each pass follows a changed observable; a null source clears slot
                // 0.
                updateLiveDataRegistration(0, titleData);
                // getValue is null before the LiveData has a value. That null is still handed to
                // bindLabel below.
                if (titleData != null) {
                    mediaSourceTitle = (Label) titleData.getValue();
                } else {
                    mediaSourceTitle = null;
                }
            } else {
                mediaSourceTitle = null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData stopButtonData;
                if (mediaSource != null) {
                    // The stop button's text comes from getDeleteButton; its click, in the 0x188
                    // group, comes from getDeleteButtonClickedCommand.
                    stopButtonData = mediaSource.getDeleteButton();
                } else {
                    stopButtonData = null;
                }
                updateLiveDataRegistration(1, stopButtonData);
                if (stopButtonData != null) {
                    mediaSourceStopButton = (TextButton) stopButtonData.getValue();
                } else {
                    mediaSourceStopButton = null;
                }
            } else {
                mediaSourceStopButton = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData nextButtonData;
                if (mediaSource != null) {
                    // The next button's text comes from getOpenExternallyButton; its click, in the
                    // 0x1c0 group, comes from getShowExternallyCommand.
                    nextButtonData = mediaSource.getOpenExternallyButton();
                } else {
                    nextButtonData = null;
                }
                updateLiveDataRegistration(2, nextButtonData);
                if (nextButtonData != null) {
                    mediaSourceNextButton = (TextButton) nextButtonData.getValue();
                } else {
                    mediaSourceNextButton = null;
                }
            } else {
                mediaSourceNextButton = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData stopButtonCommandData;
                if (mediaSource != null) {
                    stopButtonCommandData = mediaSource.getDeleteButtonClickedCommand();
                } else {
                    stopButtonCommandData = null;
                }
                updateLiveDataRegistration(3, stopButtonCommandData);
                if (stopButtonCommandData != null) {
                    mediaSourceStopButtonCommand = (VMCommandIntf) stopButtonCommandData.getValue();
                } else {
                    mediaSourceStopButtonCommand = null;
                }
            } else {
                mediaSourceStopButtonCommand = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData playButtonData;
                if (mediaSource != null) {
                    // The play button's text comes from getSaveButton; its click, in the 0x1a0
                    // group, comes from getSaveButtonClickedCommand.
                    playButtonData = mediaSource.getSaveButton();
                } else {
                    playButtonData = null;
                }
                updateLiveDataRegistration(4, playButtonData);
                if (playButtonData != null) {
                    mediaSourcePlayButton = (TextButton) playButtonData.getValue();
                } else {
                    mediaSourcePlayButton = null;
                }
            } else {
                mediaSourcePlayButton = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData playButtonCommandData;
                if (mediaSource != null) {
                    playButtonCommandData = mediaSource.getSaveButtonClickedCommand();
                } else {
                    playButtonCommandData = null;
                }
                updateLiveDataRegistration(5, playButtonCommandData);
                if (playButtonCommandData != null) {
                    mediaSourcePlayButtonCommand = (VMCommandIntf) playButtonCommandData.getValue();
                } else {
                    mediaSourcePlayButtonCommand = null;
                }
            } else {
                mediaSourcePlayButtonCommand = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData nextButtonCommandData;
                if (mediaSource != null) {
                    nextButtonCommandData = mediaSource.getShowExternallyCommand();
                } else {
                    nextButtonCommandData = null;
                }
                updateLiveDataRegistration(6, nextButtonCommandData);
                if (nextButtonCommandData != null) {
                    // mediaSourceNextButtonCommand starts as null, so it stays null when the
                    // source or its data is missing.
                    mediaSourceNextButtonCommand = (VMCommandIntf) nextButtonCommandData.getValue();
                }
            }
        } else {
            // Reached only when no bit is set, so every adapter call below is skipped as well.
            // These assignments only satisfy definite assignment.
            mediaSourceNextButtonCommand = null;
            mediaSourceTitle = null;
            mediaSourceStopButton = null;
            mediaSourceNextButton = null;
            mediaSourcePlayButtonCommand = null;
            mediaSourceStopButtonCommand = null;
            mediaSourcePlayButton = null;
        }
        // Each button gets its label and its click command from separate bits, so a command change
        // rebinds the click alone, for example 0x20 touches playButton's click and not its text.
        if ((dirtyFlags & 0x190L) != 0) {
            ViewAdapters.bindTextButton(this.playButton, mediaSourcePlayButton);
        }
        if ((0x1a0L & dirtyFlags) != 0) {
            // bindClick receives null when the source, its LiveData or the LiveData's value is
            // missing.
            CommandAdapters.bindClick(this.playButton, mediaSourcePlayButtonCommand);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewAdapters.bindLabel(this.titleText, mediaSourceTitle);
        }
        if ((0x188L & dirtyFlags) != 0) {
            CommandAdapters.bindClick(this.stopButton, mediaSourceStopButtonCommand);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // For stopButton the click is bound before the text, while playButton gets its text
            // first. The two calls read separate values, so the order does not change the result.
            ViewAdapters.bindTextButton(this.stopButton, mediaSourceStopButton);
        }
        if ((0x184L & dirtyFlags) != 0) {
            ViewAdapters.bindTextButton(this.nextButton, mediaSourceNextButton);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Uses the same 0x1c0 mask as the fetch above, so the command is always read in the
            // same pass that binds it.
            CommandAdapters.bindClick(this.nextButton, mediaSourceNextButtonCommand);
        }
    }

}
