/*
 * Shows one troubleshooter problem as a text button and reports taps on it. bind puts the problem
 * description on the button through ButtonViewKt.bindTextButton and sets a click listener that
 * captures this problem and callback. On a tap, invokeProblemSelected hands the problem's unique
 * id string to the callback, so after recycling the holder reports whichever problem it was last
 * bound to.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ButtonViewKt;
import app.ui.binding.TroubleshooterLauncherItemBinding;

import com.garmin.android.apps.app.vm.TroubleshooterProblem;
import com.garmin.android.lib.userinterface.TextButton;

import kotlin.jvm.functions.Function1;

/**
 * Problem item view holder class
 */
public final class ProblemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Row binding inflated by ProblemListAdapter; its actionButton carries both the text and the
     * tap.
     */
    private final TroubleshooterLauncherItemBinding binding;

    private static final void invokeProblemSelected(final Function1 aClickListener, final TroubleshooterProblem aTroubleshooterProblem, final View it) {
        Intrinsics.checkNotNullParameter(aClickListener, "$aClickListener");
        Intrinsics.checkNotNullParameter(aTroubleshooterProblem, "$aTroubleshooterProblem");
        // Read when the button is tapped, not when bound, so the id reflects the problem object at
        // click time.
        String uniqueId = aTroubleshooterProblem.getUniqueId();
        Intrinsics.checkNotNullExpressionValue(uniqueId, "getUniqueId(...)");
        aClickListener.invoke(uniqueId);
    }

    public final void bind(final TroubleshooterProblem aTroubleshooterProblem, final Function1 aClickListener) {
        Intrinsics.checkNotNullParameter(aTroubleshooterProblem, "aTroubleshooterProblem");
        Intrinsics.checkNotNullParameter(aClickListener, "aClickListener");
        Button itemButton = this.binding.actionButton;
        Intrinsics.checkNotNullExpressionValue(itemButton, "itemButton");
        TextButton troubleshooterProblemDescription = aTroubleshooterProblem.getProblemDescription();
        Intrinsics.checkNotNullExpressionValue(troubleshooterProblemDescription, "getProblemDescription(...)");
        ButtonViewKt.bindTextButton(itemButton, troubleshooterProblemDescription);
        // Setting the listener replaces the old lambda, so a recycled row never reports the
        // problem it showed before.
        this.binding.actionButton.setOnClickListener(it -> invokeProblemSelected(aClickListener, aTroubleshooterProblem, it));
    }

    /**
     * ProblemViewHolder constructor
     *
     * @param aItemView — Problem item binding
     */
    public ProblemViewHolder(TroubleshooterLauncherItemBinding aItemView) {
        // super runs before the null check, so a null binding fails in getRoot with a
        // NullPointerException first.
        super(aItemView.getRoot());
        Intrinsics.checkNotNullParameter(aItemView, "mItemView");
        this.binding = aItemView;
    }
}
