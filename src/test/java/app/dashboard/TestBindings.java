/*
 * Provides data binding objects that the dashboard adapters can bind without inflating a layout.
 * Each one records every setVariable call in a map keyed by variable id, so a test can fetch a
 * bound listener by its BR id. The other binding hooks do nothing. Row wraps a bare FrameLayout,
 * and StatusCard also supplies two real RecyclerViews so that a card's row lists can receive
 * adapters.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ScreenHomeBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * Bindings for the dashboard's list rows in tests: they keep the variables that an adapter binds,
 * as the generated bindings do, without inflating a layout.
 */
final class TestBindings {
    private TestBindings() {
    }

    /** A row binding over a plain view. */
    static final class Row extends ViewDataBinding {
        /**
         * Keeps the last value for each variable id; a later setVariable with the same id replaces
         * the earlier one.
         */
        final Map<Integer, Object> variables = new HashMap<>();

        Row(Context context) {
            // No binding component and no bound local fields; the FrameLayout is the root that an
            // ItemViewHolder wraps and that receives clicks.
            super(null, new FrameLayout(context), 0);
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            variables.put(variableId, value);
            // Accepts every variable id, so no caller sees a variable as unknown.
            return true;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }
    }

    /** A status card binding whose two row lists are real RecyclerViews. */
    static final class StatusCard extends ScreenHomeBinding {
        final Map<Integer, Object> variables = new HashMap<>();

        StatusCard(Context context) {
            // Real RecyclerViews, so the card's adapter can install row adapters that a test reads
            // back.
            this(context, new RecyclerView(context), new RecyclerView(context));
        }

        private StatusCard(Context context, RecyclerView top, RecyclerView bottom) {
            // The first list is the sixth constructor argument and the second the tenth; every
            // other view is null, so only code that touches these two lists can be bound.
            super(null, new FrameLayout(context), 0, null, null, top, null, null, null, bottom, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null);
        }

        @Override
        public boolean setVariable(int variableId, Object value) {
            variables.put(variableId, value);
            return true;
        }

        @Override
        protected void executeBindings() {
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public void invalidateAll() {
        }

        @Override
        public boolean hasPendingBindings() {
            return false;
        }

        /**
         * Exposes the root FrameLayout passed to the constructor.
         */
        View root() {
            return getRoot();
        }
    }
}
