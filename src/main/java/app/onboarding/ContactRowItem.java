/*
 * Turns a list of contact views into data-bound rows. The private constructor leaves the factory
 * as the only way to build the adapter; it wraps each contact in a ContactItemViewModel. Each bind
 * sets that row's model and the shared callbacks, then runs the bindings at once.
 */
package app.onboarding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemViewHolder;
import app.ui.binding.ListItemActionBinding;

import com.garmin.android.apps.app.vm.IncidentMessagingContactView;
import com.garmin.android.apps.gecko.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emergency contact rows of the incident messaging screen: one incident_messaging_contact row
 * per contact, whose row and send button taps go to the shared callbacks with the contact's id.
 */
public final class ContactRowItem extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * This is the only factory instance, since its constructor is private.
     */
    public static final ContactRowFactory factory = new ContactRowFactory();

    private final TextCallback callbacks;
    private final List<ContactItemViewModel> rows;

    private ContactRowItem(TextCallback callbacks, List<ContactItemViewModel> rows) {
        this.callbacks = callbacks;
        this.rows = rows;
    }

    public List<ContactItemViewModel> getRows() {
        // Callers get a read-only view of the very list the adapter binds from, so they see the
        // same rows but cannot change them.
        return Collections.unmodifiableList(rows);
    }

    public TextCallback getCallbacks() {
        return callbacks;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The incident_messaging_contact layout is inflated as ListItemActionBinding, and
        // onBindViewHolder casts it back to that type.
        ListItemActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.incident_messaging_contact, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ListItemActionBinding binding = (ListItemActionBinding) holder.binding;
        binding.setItemModel(rows.get(position));
        binding.setCallbacks(callbacks);
        // Runs the bindings now rather than at the next frame, so a recycled row does not briefly
        // show the previous contact while scrolling.
        binding.executePendingBindings();
    }

    public static final class ContactRowFactory {
        private ContactRowFactory() {
        }

        public ContactRowItem createRows(TextCallback callbacks, List<IncidentMessagingContactView> contacts) {
            // The list is presized to the contact count and keeps the contacts' order. An empty
            // list gives an adapter with zero rows.
            List<ContactItemViewModel> rows = new ArrayList<>(contacts.size());
            for (IncidentMessagingContactView contact : contacts) {
                rows.add(new ContactItemViewModel(contact));
            }
            return new ContactRowItem(callbacks, rows);
        }
    }
}
