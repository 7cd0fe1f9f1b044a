/*
 * Binds a landscape video player layout to a VideoEditViewModel. setMediaController stores the
 * model, raises its bit and requests a rebind. executeBindings then reads up to eight LiveData
 * values from the model, registers each one as a local field and pushes its value into a view
 * through ViewBinder, ViewListeners or SeekBarBindingAdapter. Later changes to those LiveData
 * objects come back through onFieldChange, whose handlers set one dirty bit each, so the next pass
 * redoes only the matching read and view update. Every access to the flags runs under
 * synchronized(this), and views change only inside the scheduled pass, never directly in a setter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.bindingadapters.ViewBinder;
import app.bindingadapters.ViewListeners;

import com.garmin.android.apps.gecko.media.VideoEditViewModel;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.Slider;
import com.garmin.android.lib.userinterface.VMCommandIntf;
import com.garmin.android.lib.video.ZoomableVideoView;

/**
 * Each of the eight observed LiveData-style fields has one low bit (0x1 to 0x80). 0x100 marks the
 * media controller, and 0x200 marks a full rebind.
 */
public class FragmentVideoEditPlayerBindingLandImpl extends VideoPlayerBinding {
   /**
    * This layout has no included layouts and no views looked up by id.
    */
   private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
   private static final SparseIntArray SPARSE_VIEW_IDS = null;
   /**
    * Created on the first pass that has a non-null model and kept for the life of the binding;
    * later passes only point them at the current model.
    */
   private FragmentVideoEditPlayerBindingLandImpl.SeekStartListener mSeekStartListener;
   private FragmentVideoEditPlayerBindingLandImpl.SeekStopListener mSeekStopListener;
   private FragmentVideoEditPlayerBindingLandImpl.SeekChangeListener mSeekChangeListener;
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces this with the single
    * full-rebind bit before any pass runs.
    */
   private long mDirtyFlags = -1L;
   /**
    * The play button and loading bar are not passed to the base constructor, so this class keeps
    * its own references to them.
    */
   private final ImageView mPlayButton;
   private final ProgressBar mLoadingBar;

   public FragmentVideoEditPlayerBindingLandImpl(DataBindingComponent bindingComponent, View root) {
      // Eight slots are mapped and both tables are null, so every view must be found through its
      // binding tag in the layout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_VIEW_IDS));
   }

   /**
    * Slots map as follows: 0 root layout, 1 video view, 2 play button, 3 loading bar, 4 controls
    * view, 5 elapsed time text, 6 seek bar, 7 remaining time text.
    */
   private FragmentVideoEditPlayerBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The array slots follow the view order in the layout. The null arguments fill base fields
      // that this layout does not have.
      super(bindingComponent, root, 8, (TextView)bindings[5], (TextView)bindings[7], null, null, null, null, (View)bindings[4], (SeekBar)bindings[6], (ConstraintLayout)bindings[0], (ZoomableVideoView)bindings[1]);
      // Tags are cleared once mapping is done, because mapBindings has already used them to locate
      // these views.
      this.elapsedTimeText.setTag(null);
      this.remainingTimeText.setTag(null);
      this.mPlayButton = (ImageView)bindings[2];
      this.mPlayButton.setTag(null);
      this.mLoadingBar = (ProgressBar)bindings[3];
      this.mLoadingBar.setTag(null);
      this.controlsView.setTag(null);
      this.seekBar.setTag(null);
      this.rootLayout.setTag(null);
      this.videoView.setTag(null);
      // Stores this binding on the root view so it can be looked up again from that view.
      setRootTag(root);
      // invalidateAll only schedules a pass through requestRebind, so the views stay unfilled
      // until that pass runs.
      this.invalidateAll();
   }

   /**
    * Reached for local field 5, the current time label bound to elapsedTimeText. A fieldId of 0 is
    * a value change; any other id returns false and leaves the flags alone, as in every handler
    * below.
    */
   private boolean onChangeVideoTitle(androidx.lifecycle.LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 0x20L;
            return true;
         }
      }

      return false;
   }

   /**
    * Reached for local field 4, the end time label bound to remainingTimeText.
    */
   private boolean onChangeVideoVisible(androidx.lifecycle.LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 0x10L;
            return true;
         }
      }

      return false;
   }

   /**
    * Reached for local field 3, the loading progress data bound to the loading bar.
    */
   private boolean onChangeLoadingVisible(androidx.lifecycle.LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   /**
    * Reached for local field 1, the play image data; bit 0x2 drives only the play button's image.
    */
   private boolean onChangeSliderValue(androidx.lifecycle.LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   /**
    * Reached for local field 6, the play and pause command bound to clicks on both the play button
    * and the video view.
    */
   private boolean onChangeSliderMax(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 0x40L;
            return true;
         }
      }

      return false;
   }

   /**
    * Reached for local field 2, the player background bound to the root layout.
    */
   private boolean onChangeMediaState(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   /**
    * Reached for local field 7, the seek body data bound to the controls view.
    */
   private boolean onChangeControlsVisible(androidx.lifecycle.LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 0x80L;
            return true;
         }
      }

      return false;
   }

   /**
    * Reached for local field 0, the seek slider data bound to the seek bar.
    */
   private boolean onChangeSliderEnabled(androidx.lifecycle.LiveData data, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }

      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Only this binding's own flags are checked, because this layout has no included child
         // bindings.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // 512 is bit 0x200, which every binding mask in executeBindings() contains, so the next pass refreshes
         // everything.
         this.mDirtyFlags = 512L;
      }

      // requestRebind is called after the lock is released, and after the bit is set, so the
      // scheduled pass sees the bit.
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local field id matches the index passed to updateLiveDataRegistration() in executeBindings() for the same observable.
      switch(localFieldId) {
      // A true result makes the base class request a rebind, so each handler only has to set its
      // bit.
      case 0:
         return this.onChangeSliderEnabled((androidx.lifecycle.LiveData)object, fieldId);
      case 1:
         return this.onChangeSliderValue((androidx.lifecycle.LiveData)object, fieldId);
      case 2:
         return this.onChangeMediaState((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 3:
         return this.onChangeLoadingVisible((androidx.lifecycle.LiveData)object, fieldId);
      case 4:
         return this.onChangeVideoVisible((androidx.lifecycle.LiveData)object, fieldId);
      case 5:
         return this.onChangeVideoTitle((androidx.lifecycle.LiveData)object, fieldId);
      case 6:
         return this.onChangeSliderMax((androidx.lifecycle.MutableLiveData)object, fieldId);
      case 7:
         return this.onChangeControlsVisible((androidx.lifecycle.LiveData)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any other id returns false, which tells the caller that this binding has no such variable.
      // A value of the wrong type for id 206 throws ClassCastException at the cast.
      if (206 == variableId) {
         this.setMediaController((VideoEditViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setMediaController(VideoEditViewModel mediaController) {
      // The controller is not registered with W, so a change inside it is not observed. Only
      // replacing it through this setter triggers a rebind.
      this.mediaController = mediaController;
      synchronized(this) {
         this.mDirtyFlags |= 0x100L;
      }

      // Uses the same id 206 that setVariable accepts, so property listeners learn that the
      // controller was replaced.
      notifyPropertyChanged(206);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Copying and clearing under the lock means a bit set while views are being updated lands
         // in mDirtyFlags and triggers another pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Read once, so every block in this pass works with the same controller even if the setter
      // runs meanwhile.
      VideoEditViewModel model = this.mediaController;
      Slider slider;
      com.garmin.android.lib.userinterface.ImageView playImage;
      com.garmin.android.lib.userinterface.View containerView;
      com.garmin.android.lib.userinterface.ProgressBar loadingProgress;
      Label infoLabel;
      FragmentVideoEditPlayerBindingLandImpl.SeekStartListener seekStartListener;
      FragmentVideoEditPlayerBindingLandImpl.SeekStopListener seekStopListener;
      FragmentVideoEditPlayerBindingLandImpl.SeekChangeListener seekChangeListener;
      Label titleLabel;
      VMCommandIntf playCommand;
      com.garmin.android.lib.userinterface.View controls;
      // Every mask tested below is a subset of 0x3ff, so when this test fails nothing is read and
      // no view is touched.
      if ((0x3ffL & dirtyFlags) != 0L) {
         // Each observable is rebound when its own bit, the controller bit 0x100 or the full bit
         // 0x200 is set. For example, 0x301 covers the slider.
         if ((dirtyFlags & 0x301L) != 0L) {
            androidx.lifecycle.LiveData data;
            // A null controller still reaches updateLiveDataRegistration, this time with null,
            // which drops the earlier observation of field 0; the seek bar is then bound with a
            // null slider.
            if (model != null) {
               data = model.getSeekSliderLiveData();
            } else {
               data = null;
            }

            // Observes the slider data as local field 0, so later value changes set bit 0x1.
            updateLiveDataRegistration(0, data);
            // This is the LiveData's value at the time of the pass; a later change arrives through
            // field 0 as bit 0x1.
            if (data != null) {
               slider = (Slider)data.getValue();
            } else {
               slider = null;
            }
         } else {
            slider = null;
         }

         // Example: when only the play image changes, dirtyFlags is 0x2. This block reads the new
         // image, and every other block is skipped with its local left null. That null does no
         // harm, because each view update below checks the same mask as its read.
         if ((dirtyFlags & 0x302L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (model != null) {
               data = model.getPlayImageLiveData();
            } else {
               data = null;
            }

            updateLiveDataRegistration(1, data);
            if (data != null) {
               playImage = (com.garmin.android.lib.userinterface.ImageView)data.getValue();
            } else {
               playImage = null;
            }
         } else {
            playImage = null;
         }

         if ((dirtyFlags & 0x304L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (model != null) {
               data = model.getPlayerBackgroundLiveData();
            } else {
               data = null;
            }

            updateLiveDataRegistration(2, data);
            if (data != null) {
               containerView = (com.garmin.android.lib.userinterface.View)data.getValue();
            } else {
               containerView = null;
            }
         } else {
            containerView = null;
         }

         if ((dirtyFlags & 0x308L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (model != null) {
               data = model.getLoadingProgressLiveData();
            } else {
               data = null;
            }

            updateLiveDataRegistration(3, data);
            if (data != null) {
               loadingProgress = (com.garmin.android.lib.userinterface.ProgressBar)data.getValue();
            } else {
               loadingProgress = null;
            }
         } else {
            loadingProgress = null;
         }

         if ((dirtyFlags & 0x310L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (model != null) {
               data = model.getEndTimeLabelLiveData();
            } else {
               data = null;
            }

            updateLiveDataRegistration(4, data);
            if (data != null) {
               infoLabel = (Label)data.getValue();
            } else {
               infoLabel = null;
            }
         } else {
            infoLabel = null;
         }

         // The listeners are cached and reused, with only their model updated. When the model is
         // null, all three stay null and the seek bar gets no listeners.
         if ((dirtyFlags & 0x300L) != 0L && model != null) {
            FragmentVideoEditPlayerBindingLandImpl.SeekStartListener startListener = this.mSeekStartListener;
            if (startListener == null) {
               startListener = new FragmentVideoEditPlayerBindingLandImpl.SeekStartListener();
               this.mSeekStartListener = startListener;
            }

            // withModel stores the model in the cached object itself, so a listener already
            // attached to the seek bar calls the new model even before it is attached again below.
            seekStartListener = startListener.withModel(model);
            FragmentVideoEditPlayerBindingLandImpl.SeekStopListener stopListener = this.mSeekStopListener;
            if (stopListener == null) {
               stopListener = new FragmentVideoEditPlayerBindingLandImpl.SeekStopListener();
               this.mSeekStopListener = stopListener;
            }

            seekStopListener = stopListener.withModel(model);
            FragmentVideoEditPlayerBindingLandImpl.SeekChangeListener changeListener = this.mSeekChangeListener;
            if (changeListener == null) {
               changeListener = new FragmentVideoEditPlayerBindingLandImpl.SeekChangeListener();
               this.mSeekChangeListener = changeListener;
            }

            seekChangeListener = changeListener.withModel(model);
         } else {
            seekStopListener = null;
            seekChangeListener = null;
            seekStartListener = null;
         }

         if ((dirtyFlags & 0x320L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (model != null) {
               data = model.getCurrentTimeLabelLiveData();
            } else {
               data = null;
            }

            updateLiveDataRegistration(5, data);
            if (data != null) {
               titleLabel = (Label)data.getValue();
            } else {
               titleLabel = null;
            }
         } else {
            titleLabel = null;
         }

         if ((dirtyFlags & 0x340L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (model != null) {
               data = model.getPlayPauseLiveData();
            } else {
               data = null;
            }

            // The command read here goes to two click bindings below, one on the play button and
            // one on the video view.
            updateLiveDataRegistration(6, data);
            if (data != null) {
               playCommand = (VMCommandIntf)data.getValue();
            } else {
               playCommand = null;
            }
         } else {
            playCommand = null;
         }

         if ((dirtyFlags & 0x380L) != 0L) {
            androidx.lifecycle.LiveData data;
            if (model != null) {
               data = model.getSeekBodyLiveData();
            } else {
               data = null;
            }

            updateLiveDataRegistration(7, data);
            if (data != null) {
               controls = (com.garmin.android.lib.userinterface.View)data.getValue();
            } else {
               controls = null;
            }
         } else {
            controls = null;
         }
      } else {
         controls = null;
         playCommand = null;
         slider = null;
         playImage = null;
         containerView = null;
         loadingProgress = null;
         infoLabel = null;
         titleLabel = null;
         seekStopListener = null;
         seekChangeListener = null;
         seekStartListener = null;
      }

      // Each view update uses exactly the mask of its read above, so a local that stayed null
      // because its read was skipped never reaches a view.
      if ((dirtyFlags & 0x320L) != 0L) {
         ViewBinder.bindLabel(this.elapsedTimeText, titleLabel);
      }

      if ((0x310L & dirtyFlags) != 0L) {
         ViewBinder.bindLabel(this.remainingTimeText, infoLabel);
      }

      if ((dirtyFlags & 0x302L) != 0L) {
         ViewBinder.bindImage(this.mPlayButton, playImage);
      }

      if ((0x340L & dirtyFlags) != 0L) {
         // The video view shares the play button's command, so a tap on either one runs the same
         // action.
         ViewListeners.bindClick(this.mPlayButton, playCommand);
         ViewListeners.bindClick(this.videoView, playCommand);
      }

      if ((dirtyFlags & 0x308L) != 0L) {
         ViewBinder.bindProgressBar(this.mLoadingBar, loadingProgress);
      }

      if ((0x380L & dirtyFlags) != 0L) {
         ViewBinder.bindViewPlain(this.controlsView, controls);
      }

      if ((dirtyFlags & 0x301L) != 0L) {
         ViewBinder.bindSlider(this.seekBar, slider);
      }

      // In the call below, the last null argument is the two-way progress listener, so the seek
      // bar's progress is not written back to any field. When all three listeners are null, the
      // seek bar is left with no change listener at all.
      if ((0x300L & dirtyFlags) != 0L) {
         // These are set only when the controller changes or on a full rebind, because the
         // listeners depend on nothing else.
         SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, seekStartListener, seekStopListener, seekChangeListener, null);
      }

      if ((dirtyFlags & 0x304L) != 0L) {
         ViewBinder.bindViewPlain(this.rootLayout, containerView);
      }
   }

   /**
    * Forwards each progress change to onSeekProgressChanged with the seek bar, the new progress
    * and whether the user caused it.
    */
   public static class SeekChangeListener implements SeekBarBindingAdapter.OnProgressChanged {
      private VideoEditViewModel viewModel;

      public FragmentVideoEditPlayerBindingLandImpl.SeekChangeListener withModel(VideoEditViewModel viewModel) {
         this.viewModel = viewModel;
         // Returns null for a null model, so the seek bar gets no listener rather than one that
         // would fail on use.
         return viewModel == null ? null : this;
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
         // Relies on withModel having stored a non-null model, since a listener is attached only
         // in that case.
         this.viewModel.onSeekProgressChanged(seekBar, progress, fromUser);
      }
   }

   /**
    * Tells the model when the user starts dragging the seek bar.
    */
   public static class SeekStartListener implements SeekBarBindingAdapter.OnStartTrackingTouch {
      private VideoEditViewModel viewModel;

      public FragmentVideoEditPlayerBindingLandImpl.SeekStartListener withModel(VideoEditViewModel viewModel) {
         this.viewModel = viewModel;
         // Returns null for a null model so that no listener is attached.
         return viewModel == null ? null : this;
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
         this.viewModel.onUserSeekBegan(seekBar);
      }
   }

   /**
    * Tells the model when the user stops dragging the seek bar.
    */
   public static class SeekStopListener implements SeekBarBindingAdapter.OnStopTrackingTouch {
      private VideoEditViewModel viewModel;

      public FragmentVideoEditPlayerBindingLandImpl.SeekStopListener withModel(VideoEditViewModel viewModel) {
         this.viewModel = viewModel;
         // Returns null for a null model so that no listener is attached.
         return viewModel == null ? null : this;
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
         this.viewModel.onUserSeekEnded(seekBar);
      }
   }
}
