/*
 * Bridges the shared gallery view model singleton to Android views. It copies view state and
 * command objects into LiveData fields, keeps a media adapter in step with the singleton's media
 * list, and turns item taps from the adapter into index-based commands. Changes flow in through a
 * GalleryViewModelObserver whose callback is this object: onViewStateChanged reads all state
 * again, while onReloadGallery and onItemChanged update the adapter. No change arrives until
 * registerObserver is called, and unregisterObserver reverses it; cleanUp is a separate
 * pass-through to the singleton.
 */
package app.vault;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garmin.android.apps.app.vm.VaultGalleryViewModelIntf;
import com.garmin.android.apps.app.vm.VaultGalleryViewState;
import com.garmin.android.apps.app.vm.VaultMediaItem;
import com.garmin.android.lib.base.system.AppLogger;
import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.VMInt32CommandIntf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * View model for the Vault Gallery.
 *
 * <p>Exposes live data objects
 *
 * <ul>
 *   <li>The card view state is exposed via a {@link VaultGalleryCardLiveData} object
 *   <li>The list of media items is wrapped in a {@link VaultMediaAdapter}
 *   <li>User interactions and navigation commands are exposed as live data
 *       which can be observed
 * </ul>
 *
 * Lastly, the ViewModel implements the GalleryViewModelObserver.GalleryObserverCallback
 * interface so it can react to changes from the underlying data model and update itself
 * accordingly, i.e. update the LiveData fields and the adapter.
 *
 * <p>registerObserver() and unregisterObserver() attach and detach the observer.
 */
public final class VaultGalleryViewModel extends ViewModel implements GalleryViewModelObserver.GalleryObserverCallback {
    /**
     * Shared singleton that supplies state, media and commands; every value these LiveData fields
     * carry is read from it.
     */
    private final VaultGalleryViewModelIntf viewModel;
    /**
     * Kept in a field so the same instance can be both registered and later unregistered; it
     * refers back to this view model only weakly.
     */
    private final GalleryViewModelObserver observer;
    /**
     * Handed to the adapter. Cells report items by id, and the listener resolves that id to the
     * current position in the singleton's media list before running the command, because the
     * commands take an index.
     */
    private final MediaItemListener itemListener;

    private final MutableLiveData navBar;
    private final MutableLiveData title;
    private final MutableLiveData androidBackButton;
    private final MutableLiveData selectButton;
    private final MutableLiveData closeSelectModeButton;
    private final MutableLiveData deleteSelectedItemsButton;
    private final MutableLiveData background;

    private final VaultGalleryCardLiveData card;
    private final MutableLiveData reviewFootageButton;

    /**
     * Starts with an empty list. Items only arrive through setItems, either in onReloadGallery or
     * in the out-of-sync branch of onItemChanged.
     */
    private final VaultMediaAdapter adapter;

    private final MutableLiveData itemClickedData;
    private final MutableLiveData itemLongPressedData;
    private final MutableLiveData uploadNowClickedData;
    private final MutableLiveData reviewFootageClickedData;
    private final MutableLiveData backClickedData;
    private final MutableLiveData selectButtonClickedData;
    private final MutableLiveData selectCloseButtonClickedData;
    private final MutableLiveData deleteClickedData;

    public VaultGalleryViewModel() {
        viewModel = VaultGalleryViewModelIntf.getSingleton();
        observer = new GalleryViewModelObserver();

        itemListener = new MediaItemListener() {
            @Override
            public void onItemClicked(String aItemId) {
                // Resolves the id against the media list as it is at click time, so the position
                // used is the item's current one.
                Integer itemIndex = indexOfItem(aItemId);
                if (itemIndex != null) {
                    VMInt32CommandIntf command = viewModel.itemClickedCommand();
                    // When the singleton offers no command, the tap is ignored.
                    if(command != null) {
                        command.execute(itemIndex);
                    }
                } else {
                    AppLogger.error(TAG,"onClick - could not find an index for item " + aItemId);
                }
            }

            @Override
            public void onItemLongPressed(String aItemId) {
                Integer itemIndex = indexOfItem(aItemId);
                if (itemIndex != null) {
                    VMInt32CommandIntf command = viewModel.itemLongPressedCommand();
                    if(command != null) {
                        command.execute(itemIndex);
                    }
                } else {
                    AppLogger.error(TAG,"onLongPress - could not find an index for item " + aItemId);
                }
            }

            @Override
            public void onUploadNowClicked(String aItemId) {
                // Unlike the two handlers above, an unknown id here is ignored without a log
                // entry.
                Integer itemIndex = indexOfItem(aItemId);
                if (itemIndex != null) {
                    VMInt32CommandIntf command = viewModel.uploadNowClickedCommand();
                    if(command != null) {
                        command.execute(itemIndex);
                    }
                }
            }
        };

        // Each field is seeded from the current view state, so observers get a value as soon as
        // they subscribe, before any change notification arrives.
        navBar = new MutableLiveData();
        navBar.setValue(viewState().getNavBar());
        title = new MutableLiveData();
        title.setValue(viewState().getTitle());
        androidBackButton = new MutableLiveData();
        androidBackButton.setValue(viewState().getAndroidBackButton());
        selectButton = new MutableLiveData();
        selectButton.setValue(viewState().getSelectButton());
        closeSelectModeButton = new MutableLiveData();
        closeSelectModeButton.setValue(viewState().getCloseSelectModeButton());
        deleteSelectedItemsButton = new MutableLiveData();
        deleteSelectedItemsButton.setValue(viewState().getDeleteSelectedItemsButton());
        background = new MutableLiveData();
        background.setValue(viewState().getBackground());

        card = new VaultGalleryCardLiveData();
        // The card is refreshed through its own method, which also receives the marketing button
        // command.
        card.updateViewState(viewState().getCard(), viewModel.marketingButtonClickedCommand());
        reviewFootageButton = new MutableLiveData();
        reviewFootageButton.setValue(viewState().getReviewFootageButton());

        adapter = VaultMediaAdapter.Companion.create(itemListener, Collections.emptyList());

        // Command objects are exposed as LiveData values so the view can observe and invoke them;
        // refreshBindings sets them again on every view state change.
        itemClickedData = new MutableLiveData();
        itemClickedData.setValue(viewModel.itemClickedCommand());
        itemLongPressedData = new MutableLiveData();
        itemLongPressedData.setValue(viewModel.itemLongPressedCommand());
        uploadNowClickedData = new MutableLiveData();
        uploadNowClickedData.setValue(viewModel.uploadNowClickedCommand());
        reviewFootageClickedData = new MutableLiveData();
        reviewFootageClickedData.setValue(viewModel.reviewFootageClickedCommand());
        backClickedData = new MutableLiveData();
        backClickedData.setValue(viewModel.backClickedCommand());
        selectButtonClickedData = new MutableLiveData();
        selectButtonClickedData.setValue(viewModel.selectButtonClickedCommand());
        selectCloseButtonClickedData = new MutableLiveData();
        selectCloseButtonClickedData.setValue(viewModel.selectCloseButtonClickedCommand());
        deleteClickedData = new MutableLiveData();
        deleteClickedData.setValue(viewModel.deleteClickedCommand());
    }

    /**
     * Fetches the state afresh on every call instead of caching it, so each reader sees the latest
     * snapshot.
     */
    private VaultGalleryViewState viewState() {
        return viewModel.getViewState();
    }

    /**
     * Linear scan that returns the first position whose id equals the given one, or null when none
     * matches; Objects.equals lets a null id match a null item id. For ids [a, b, c], looking up b
     * gives 1 and looking up d gives null.
     */
    private Integer indexOfItem(String aItemId) {
        ArrayList<VaultMediaItem> items = viewModel.getMedia();
        for (int i = 0; i < items.size(); i++) {
            VaultMediaItem item = items.get(i);
            if (Objects.equals(item.getId(), aItemId)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Pushes every view state value and command back into its LiveData. MutableLiveData.setValue
     * must run on the main thread, so view state notifications have to arrive on it.
     */
    private void refreshBindings() {
        navBar.setValue(viewState().getNavBar());
        androidBackButton.setValue(viewState().getAndroidBackButton());
        selectButton.setValue(viewState().getSelectButton());
        closeSelectModeButton.setValue(viewState().getCloseSelectModeButton());
        title.setValue(viewState().getTitle());
        deleteSelectedItemsButton.setValue(viewState().getDeleteSelectedItemsButton());
        background.setValue(viewState().getBackground());

        card.updateViewState(viewState().getCard(), viewModel.marketingButtonClickedCommand());
        reviewFootageButton.setValue(viewState().getReviewFootageButton());

        // Re-up the commands
        itemClickedData.setValue(viewModel.itemClickedCommand());
        itemLongPressedData.setValue(viewModel.itemLongPressedCommand());
        uploadNowClickedData.setValue(viewModel.uploadNowClickedCommand());
        reviewFootageClickedData.setValue(viewModel.reviewFootageClickedCommand());
        backClickedData.setValue(viewModel.backClickedCommand());
        selectButtonClickedData.setValue(viewModel.selectButtonClickedCommand());
        selectCloseButtonClickedData.setValue(viewModel.selectCloseButtonClickedCommand());
        deleteClickedData.setValue(viewModel.deleteClickedCommand());
    }

    // Getters for view state data
    public final MutableLiveData getNavBar() {
        return navBar;
    }
    public final MutableLiveData getAndroidBackButton() {
        return androidBackButton;
    }
    public final MutableLiveData getSelectButton() {
        return selectButton;
    }
    public final MutableLiveData getTitle() {
        return title;
    }
    public final MutableLiveData getDeleteSelectedItemsButton() {
        return deleteSelectedItemsButton;
    }
    public final MutableLiveData getCloseSelectModeButton() {
        return closeSelectModeButton;
    }
    public final MutableLiveData getBackground() {
        return background;
    }
    public final MutableLiveData getReviewFootageButton() {
        return reviewFootageButton;
    }

    /**
     * Read straight from the view state on each call and not held in LiveData, so a change is only
     * seen when the view asks again.
     */
    public final Color getScrollbarColor() {
        return viewState().getAndroidScrollbarColor();
    }

    // Getters for the card and the media adapter
    public final VaultGalleryCardLiveData getCard() {
        return card;
    }
    public final VaultMediaAdapter getAdapter() {
        return adapter;
    }
    // Getters for events
    public final MutableLiveData getBackClicked() {
        return backClickedData;
    }
    public final MutableLiveData getSelectButtonClicked() {
        return selectButtonClickedData;
    }
    public final MutableLiveData getSelectCloseButtonClicked() {
        return selectCloseButtonClickedData;
    }
    public final MutableLiveData getReviewFootageClicked() {
        return reviewFootageClickedData;
    }
    public final MutableLiveData getDeleteClicked() {
        return deleteClickedData;
    }

    /**
     * Only forwards to the singleton and does not unregister the observer; unregisterObserver is a
     * separate step.
     */
    public final void cleanUp() {
        viewModel.cleanUp();
    }

    // Registration
    public final void unregisterObserver() {
        // Deactivates before removing the observer and clears the callback last, so any
        // notification still delivered through the observer object finds no target and is dropped.
        viewModel.deactivate();
        viewModel.unregisterViewModelObserver(observer);
        observer.setCallback(null);
    }

    public final void registerObserver() {
        // The callback is set before registration, and activation comes last, so notifications
        // triggered by activating already reach this view model.
        observer.setCallback(this);
        viewModel.registerViewModelObserver(observer);
        viewModel.activate();
    }

    // GalleryViewModelObserver.GalleryObserverCallback
    @Override
    public void onItemChanged(int aIndex) {
        // Compares the adapter's count with the media list first. A mismatch, for example 10 cells
        // against 11 media items after an insert, passes the whole list to the adapter, because
        // inserts and removals are not applied one by one.
        if (adapter.getItemCount() != viewModel.getMedia().size()) {
            // Collections are out of sync, so reload the whole list
            AppLogger.error(TAG, "ItemsChanged - ViewModel and Adaptor collections out of sync");
            adapter.setItems(viewModel.getMedia());
        } else if (aIndex < 0 || aIndex >= adapter.getItemCount() || aIndex >= viewModel.getMedia().size()) {
            AppLogger.error(TAG, "Cannot replace binder for index " + aIndex);
        } else {
            // Updates the existing binder in place so its cell reads again after notifyChange; an
            // item that is not a MediaItemBinder is skipped.
            Object item = adapter.getItem(aIndex);
            if (item instanceof MediaItemBinder) {
                MediaItemBinder binder = (MediaItemBinder) item;
                binder.setMediaItem(viewModel.getMedia().get(aIndex));
            }
        }
    }

    @Override
    public void onReloadGallery() {
        // Passes the full current media list to the adapter, rather than applying a single change.
        adapter.setItems(viewModel.getMedia());
    }

    @Override
    public void onItemInserted(int aIndex) {
        // NO-OP
    }

    @Override
    public void onItemRemoved(int aIndex) {
        // NO-OP
    }

    @Override
    public void onViewStateChanged() {
       // Called for any view state change; every field is refreshed, not only those that changed.
       refreshBindings();
    }

    // Companion object
    private static final String TAG = VaultGalleryViewModel.class.getSimpleName();
    public static final class VaultGalleryCompanion {
        public final String getTag() {
            return TAG;
        }
    }
    public static final VaultGalleryCompanion Companion = new VaultGalleryCompanion();
    public static final int GONE = android.view.View.GONE;
}
