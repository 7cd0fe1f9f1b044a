/*
 * Drives a RecyclerView from a TableViewModelIntf. attach registers an observer, activates the
 * model and installs a TableAdapter built from a flattened list of section and row items; detach
 * reverses this. Row clicks, slider moves and accessory toggles are forwarded to the model, and
 * then the whole list is rebuilt and rebound; the same rebuild happens on any reloadData the model
 * sends. The RecyclerView is held only weakly and the context is the application context, so the
 * controller keeps no view alive.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.r8.ReferentCheck;
import androidx.recyclerview.widget.RecyclerView;

import app.table.TableAdapter;
import app.table.RowItem;
import app.table.TableRowListener;
import app.table.SectionItem;

import com.garmin.android.apps.app.ui.StaticViewStateProviderIntf;
import com.garmin.android.lib.base.ApplicationContext;
import com.garmin.android.lib.userinterface.AlertDialog;
import com.garmin.android.lib.userinterface.BR;
import com.garmin.android.lib.userinterface.R;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.TableSection;
import com.garmin.android.lib.userinterface.TableViewModelIntf;
import com.garmin.android.lib.userinterface.TableViewModelObserverIntf;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TableViewController {
    private TableViewModelIntf tableViewModel;
    /**
     * While this reference is empty, createAdapter builds nothing.
     */
    private WeakReference<RecyclerView> recyclerViewRef = new WeakReference<>(null);
    private TableAdapter adapter;
    private final Context context = ApplicationContext.getContext().getApplicationContext();
    /**
     * When non-null, it replaces the default section layout passed to TableAdapter.create.
     */
    private Integer secondaryResId;
    /**
     * Read on every buildItems, so a change takes effect at the next rebuild; set it before attach
     * to include the spacer from the start.
     */
    private boolean bottomSpacingEnabled;
    private WeakReference activityRef = new WeakReference<>(null);
    /**
     * Of these callbacks only reloadData changes what the table shows. showTable and performAction
     * pass activityRef's referent to ReferentCheck, and the rest only check their arguments.
     */
    private final TableViewModelObserverIntf viewModelObserver = new TableViewModelObserverIntf() {
        @Override
        public void showTable(TableViewModelIntf tableViewModel, String aTableId) {
            Intrinsics.checkNotNullParameter(aTableId, "aTableId");
            ReferentCheck.check(TableViewController.this.activityRef.get());
        }

        @Override
        public void reloadData() {
            TableViewController.this.updateAdapter();
        }

        @Override
        public void showToast(String aString) {
            Intrinsics.checkNotNullParameter(aString, "aString");
        }

        @Override
        public void performAction(String aId) {
            Intrinsics.checkNotNullParameter(aId, "aId");
            ReferentCheck.check(TableViewController.this.activityRef.get());
        }

        @Override
        public void showDialog(AlertDialog aAlert, ArrayList aAlertActionViewItems) {
            Intrinsics.checkNotNullParameter(aAlert, "aAlert");
            Intrinsics.checkNotNullParameter(aAlertActionViewItems, "aAlertActionViewItems");
        }

        @Override
        public void performActionWithParameter(String aId, long value) {
            Intrinsics.checkNotNullParameter(aId, "aId");
        }
    };
    /**
     * Each handler ignores a null row and forwards the event to the model if one is attached. It
     * then rebuilds the list even without a model, in which case the rebuilt list is empty.
     */
    private final TableRowListener rowEventListener = new TableRowListener() {
        @Override
        public void onRowClick(TableRow item) {
            if (item != null) {
                TableViewModelIntf tableViewModelIntf = TableViewController.this.tableViewModel;
                if (tableViewModelIntf != null) {
                    tableViewModelIntf.rowSelected(item);
                }
                TableViewController.this.updateAdapter();
            }
        }

        @Override
        public void onSliderChanged(TableRow item, float progress) {
            if (item != null) {
                TableViewModelIntf tableViewModelIntf = TableViewController.this.tableViewModel;
                if (tableViewModelIntf != null) {
                    tableViewModelIntf.sliderValueChanged(item, progress);
                }
                TableViewController.this.updateAdapter();
            }
        }

        @Override
        public void onAccessoryClick(TableRow item) {
            if (item != null) {
                TableViewModelIntf tableViewModelIntf = TableViewController.this.tableViewModel;
                if (tableViewModelIntf != null) {
                    tableViewModelIntf.rowAccessoryToggled(item);
                }
                TableViewController.this.updateAdapter();
            }
        }
    };

    // Appends an empty section that serves as spacing below the last section.
    private final void addBottomSpacing(ArrayList list) {
        // An empty table gets no spacer, so the list stays empty.
        if (!list.isEmpty()) {
            TableSection bottomSpacingHeader = new TableSection(null, getViewStateProvider().getSettingsSectionViewState().getSectionBackground(), "bottom spacing", new ArrayList());
            list.add(new SectionItem(bottomSpacingHeader));
        }
    }

    /**
     * Flattens sections into adapter items: each section header is followed by its rows, each
     * tagged with its index and the section's row count. For example, section A with two rows and
     * section B with one give A, (a0,0,2), (a1,1,2), B, (b0,0,1), plus a spacer section as a sixth
     * item when bottom spacing is enabled.
     */
    private final ArrayList buildItems() {
        TableViewModelIntf tableViewModelIntf = this.tableViewModel;
        ArrayList items = new ArrayList();
        // Without a model the result is an empty list, not null.
        if (tableViewModelIntf == null) {
            return items;
        }
        ArrayList<TableSection> sections = tableViewModelIntf.getSections();
        Intrinsics.checkNotNullExpressionValue(sections, "getSections(...)");
        for (TableSection tableSection : sections) {
            items.add(new SectionItem(tableSection));
            ArrayList<TableRow> rows = tableSection.getRows();
            Intrinsics.checkNotNullExpressionValue(rows, "getRows(...)");
            int size = rows.size();
            for (int i = 0; i < size; i++) {
                items.add(new RowItem(rows.get(i), i, rows.size()));
            }
        }
        if (this.bottomSpacingEnabled) {
            addBottomSpacing(items);
        }
        return items;
    }

    private final StaticViewStateProviderIntf getViewStateProvider() {
        StaticViewStateProviderIntf singleton = StaticViewStateProviderIntf.getSingleton();
        Intrinsics.checkNotNull(singleton);
        return singleton;
    }

    /**
     * The first call creates the adapter. Later calls replace its items and call
     * notifyDataSetChanged, which rebinds every row rather than computing a diff.
     */
    private final void updateAdapter() {
        TableAdapter adapter = this.adapter;
        if (adapter == null) {
            createAdapter();
        } else {
            if (adapter != null) {
                adapter.setItems(this.context, buildItems());
            }
            RecyclerView.Adapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }
        }
    }

    private final void createAdapter() {
        RecyclerView recyclerView = this.recyclerViewRef.get();
        if (recyclerView != null) {
            Integer secondaryResId = this.secondaryResId;
            // The BR ids name the binding variables for the item model and the action handler;
            // rows, sections and spacers each get their own layout.
            TableAdapter create = TableAdapter.create(this.context, this.rowEventListener, BR.itemModel, BR.actionHandler, R.layout.settings_row_item, secondaryResId != null ? secondaryResId.intValue() : R.layout.settings_section_item, R.layout.settings_spacing_item, buildItems());
            this.adapter = create;
            recyclerView.setAdapter(create);
        }
    }

    /**
     * A null model is allowed and yields an empty list. A reloadData fired during activate runs
     * before the model and view are stored, so on a first attach it builds nothing; the final
     * createAdapter builds the initial items from the new model.
     */
    public final void attach(TableViewModelIntf tableViewModel, RecyclerView aRecyclerView) {
        if (tableViewModel != null) {
            tableViewModel.registerObserver(this.viewModelObserver);
        }
        if (tableViewModel != null) {
            tableViewModel.activate();
        }
        this.tableViewModel = tableViewModel;
        this.recyclerViewRef = new WeakReference<>(aRecyclerView);
        createAdapter();
    }

    /**
     * Deactivates before unregistering, then detaches the adapter from the view. The adapter field
     * is kept, and a later attach replaces it through createAdapter.
     */
    public final void detach() {
        TableViewModelIntf tableViewModelIntf = this.tableViewModel;
        if (tableViewModelIntf != null) {
            tableViewModelIntf.deactivate();
        }
        TableViewModelIntf tableViewModelIntf2 = this.tableViewModel;
        if (tableViewModelIntf2 != null) {
            tableViewModelIntf2.unregisterObserver(this.viewModelObserver);
        }
        this.tableViewModel = null;
        RecyclerView recyclerView = this.recyclerViewRef.get();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        this.recyclerViewRef.clear();
    }

    public final void setBottomSpacingEnabled(boolean bottomSpacingEnabled) {
        this.bottomSpacingEnabled = bottomSpacingEnabled;
    }
}
