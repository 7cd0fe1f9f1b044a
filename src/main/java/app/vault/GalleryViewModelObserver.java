/*
 * Adapts gallery notifications from the base observer class into calls on a
 * GalleryObserverCallback. Each overridden method reads the weakly held callback and forwards its
 * argument only while the callback is still reachable. Until setCallback supplies a target, and
 * after it is cleared with null or collected, every notification is dropped. Because the target is
 * held weakly, this observer never keeps the callback object alive by itself.
 */
package app.vault;

import com.garmin.android.apps.app.vm.VaultGalleryViewModelObserverIntf;

import java.lang.ref.WeakReference;

/**
 * This observer just forwards calls to a callback interface.
 * It holds only a weak reference to the callback object.
 *
 * The callback is set through setCallback(), e.g. by the view model.
 */
public final class GalleryViewModelObserver extends VaultGalleryViewModelObserverIntf {
    public interface GalleryObserverCallback {
        void onItemChanged(int aItemIndex);
        void onReloadGallery();

        void onItemInserted(int aIndex);
        void onItemRemoved(int aIndex);
        void onViewStateChanged();
    }
    /**
     * Starts as an empty reference, so the forwarding methods see null and drop notifications that
     * arrive before setCallback runs.
     */
    private WeakReference viewModelRef = new WeakReference<GalleryObserverCallback>(null);
    public final void setCallback(GalleryObserverCallback aCallback) {
        // Replaces the reference rather than changing its target; passing null detaches the
        // callback, and the previous target is no longer reached.
        viewModelRef = new WeakReference(aCallback);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void itemChanged(int position) {
        // get() is read once into a local, so the null check and the call act on the same object
        // even if it is collected in between.
        GalleryObserverCallback target = (GalleryObserverCallback) viewModelRef.get();
        if (target != null) {
            target.onItemChanged(position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void itemInserted(int position) {
        GalleryObserverCallback target = (GalleryObserverCallback) viewModelRef.get();
        if (target != null) {
            target.onItemInserted(position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void itemRemoved(int position) {
        GalleryObserverCallback target = (GalleryObserverCallback) viewModelRef.get();
        if (target != null) {
            target.onItemRemoved(position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void reloadGallery() {
        GalleryObserverCallback target = (GalleryObserverCallback) viewModelRef.get();
        if (target != null) {
            target.onReloadGallery();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void viewStateChanged() {
        GalleryObserverCallback target = (GalleryObserverCallback) viewModelRef.get();
        if (target != null) {
            target.onViewStateChanged();
        }
    }
}
