/*
 * Adapts a mixed list of row, section and spacing items to the base item adapter by wrapping each
 * one in a TableRowViewModel. create builds the view models, passes them to the base class with
 * the item binding id, then stores the listener binding id and one layout id per row kind.
 * getItemViewType returns those layout ids as view types, and onBindViewHolder binds the listener
 * and wires the button state views for each holder. setItems rebuilds every view model from new
 * items with the same listener and hands them to replaceItems.
 */
package app.table;

import android.content.Context;
import android.view.View;

import app.adapter.BaseItemAdapter;
import app.adapter.ItemViewHolder;

import com.garmin.android.lib.userinterface.R;
import com.garmin.android.lib.userinterface.TableRow;
import com.garmin.android.lib.userinterface.widget.ButtonComponentBinder;
import com.garmin.android.lib.userinterface.widget.ButtonStateCoordinator;
import com.garmin.android.lib.userinterface.widget.ButtonTextComponent;
import com.garmin.android.lib.userinterface.widget.ButtonViewComponent;

import java.util.ArrayList;
import java.util.List;

public class TableAdapter extends BaseItemAdapter {
    private TableRowListener listener;
    /**
     * These fields are filled by create right after construction; the constructor is private, so
     * create is the only way to build an adapter.
     */
    private int listenerBindingId = 0;
    private int rowLayout = 0;
    private int sectionLayout = 0;
    private int spacingLayout = 0;

    /**
     * Constructs the adapter.
     *
     * @param listener Handles row clicks.
     * @param array The initial data for the adapter.
     */
    private TableAdapter(TableRowListener listener,
                         List<TableRowViewModel> array, int bindingId) {
        super(bindingId, array.toArray());
        this.listener = listener;
    }

    /**
     * Builds the row view models for the given items.
     *
     * @param context The context to use.
     * @param items The table items.
     */
    private static ArrayList<TableRowViewModel> createItems(
        Context context,
        ArrayList<?> items,
        TableRowListener listener) {
        ArrayList<TableRowViewModel> tables = new ArrayList<>();

        // Each item must be a RowItem, SpacingItem or SectionItem: anything else reaches the
        // SectionItem cast in the last branch and throws ClassCastException. Only row items carry
        // index, count and listener, which drive separators and clicks in the view model.
        for (Object cur : items) {
            if (cur instanceof RowItem) {
                RowItem vm = (RowItem)cur;

                TableRow row = vm.getRow();
                int index = vm.getIndex();
                int count = vm.getCount();

                tables.add(new TableRowViewModel(context, row, index, count, listener));
            }
            else if (cur instanceof SpacingItem) {
                SpacingItem spacingItem = (SpacingItem)cur;
                tables.add(new TableRowViewModel(context, spacingItem));
            }
            else {
                SectionItem item = (SectionItem)cur;
                tables.add(new TableRowViewModel(context, item.getSection()));
            }
        }

        return tables;
    }

    /**
     * Create a table adapter.
     */
    public static TableAdapter create(
        Context context,
        TableRowListener listener,
        int bindingId,
        int listenerBindingId, int rowLayout, int sectionLayout, int spacingLayout, ArrayList<?> items) {
        ArrayList<TableRowViewModel> array = createItems(context, items, listener);
        TableAdapter adapter = new TableAdapter(listener, array, bindingId);
        // listenerBindingId is later used as the binding variable id for the listener.
        adapter.listenerBindingId = listenerBindingId;
        adapter.rowLayout = rowLayout;
        adapter.sectionLayout = sectionLayout;
        adapter.spacingLayout = spacingLayout;
        return adapter;
    }

    /**
     * Resets the view states of a button.
     */
    private void resetButtons(View view) {
        // Holders are recycled, so each button view's state from a previous row is cleared before
        // binding. Views missing from a layout come back null from findViewById, fail both
        // instanceof checks and are skipped.
        if (view instanceof ButtonTextComponent) {
            ((ButtonTextComponent)view).setViewState(null);
        }
        else if (view instanceof ButtonViewComponent) {
            ((ButtonViewComponent)view).setViewState(null);
        }
    }

    /**
     * Overridden from the base adapter.
     */
    @Override
    protected void onBindViewHolder(ItemViewHolder holder,
                                    int position,
                                    List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Binds the listener under the variable id held in listenerBindingId; a zero id uses id 0.
        holder.binding.setVariable(listenerBindingId, listener);

        ButtonStateCoordinator coordinator = holder.itemView.findViewById(R.id.button_coordinator);
        ButtonViewComponent buttonView = holder.itemView.findViewById(R.id.background_view);
        ButtonTextComponent textButton1 = holder.itemView.findViewById(R.id.title);
        ButtonTextComponent textButton2 = holder.itemView.findViewById(R.id.title_alt);
        ButtonTextComponent textButton3 = holder.itemView.findViewById(R.id.subtitle);
        ButtonTextComponent textButton4 = holder.itemView.findViewById(R.id.subtitle_alt);

        resetButtons(buttonView);
        resetButtons(textButton1);
        resetButtons(textButton2);
        resetButtons(textButton3);
        resetButtons(textButton4);

        Object obj = getItem(position);
        // Button binding happens only for view-model items whose layout contains the coordinator
        // view. The title feeds both title and title_alt, and the subtitle feeds both subtitle and
        // subtitle_alt, so whichever variant a layout uses receives the same component.
        if (obj instanceof TableRowViewModel && coordinator != null) {
            TableRowViewModel item = (TableRowViewModel)obj;
            ButtonComponentBinder binder = new ButtonComponentBinder(coordinator, item.getCoordinator());

            binder.bindView(buttonView, item.getBackgroundView());
            binder.bindText(textButton1, item.getTitle());
            binder.bindText(textButton2, item.getTitle());
            binder.bindText(textButton3, item.getSubTitle());
            binder.bindText(textButton4, item.getSubTitle());
        }
    }

    /**
     * Overridden from the base adapter.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = getItem(position);

        if (obj instanceof TableRowViewModel) {
            TableRowViewModel item = (TableRowViewModel)obj;

            // Layout resource ids double as view types, so items of one kind share recycled
            // holders; for example, every section header reports sectionLayout. An item that is
            // not a view model gets type 0.
            switch (item.getRowType()) {
            case SPACING: return spacingLayout;
            case SECTION: return sectionLayout;
            case ROW:     return rowLayout;
            default:
                break;
            }
        }

        return 0;
    }

    /**
     * Sets the items on this adapter
     */
    public void setItems(Context context, ArrayList<?> items) {
        // Reuses the listener given to create and builds fresh view models, so cached slider steps
        // held by the old ones are dropped.
        ArrayList<TableRowViewModel> array = createItems(context, items, listener);
        TableRowViewModel[] arrayModels = array.toArray(new TableRowViewModel[0]);

        replaceItems(arrayModels);
    }
}
