/*
 * Feeds a RecyclerView with one button row per troubleshooter problem. onCreateViewHolder inflates
 * a TroubleshooterLauncherItemBinding into a ProblemViewHolder. onBindViewHolder routes each
 * holder and position through bindProblem, which looks up the problem and passes it, with the
 * shared selection callback, to the holder. setProblems replaces the list and redraws all rows;
 * the list is accepted as any List and only read through size and indexed lookup.
 */
package app.trouble;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TroubleshooterLauncherItemBinding;

import com.garmin.android.apps.app.vm.TroubleshooterProblem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * ProblemListAdapter class
 */
public final class ProblemListAdapter extends RecyclerView.Adapter {
    /**
     * Shared by every row; ProblemViewHolder calls it with the tapped problem's unique id string.
     */
    private final Function1 mOnProblemSelectedListener;
    /**
     * Replaced only by setProblems; its size is the row count reported to the RecyclerView.
     */
    private List<TroubleshooterProblem> mProblemList;

    /**
     * Replaces the problem list and refreshes the view
     */
    public final void setProblems(List<TroubleshooterProblem> aProblemList) {
        Intrinsics.checkNotNullParameter(aProblemList, "aProblemList");
        mProblemList = aProblemList;
        // No diff is computed, so every visible row is rebound after a swap.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mProblemList.size();
    }

    public void bindProblem(ProblemViewHolder aHolder, int aPosition) {
        Intrinsics.checkNotNullParameter(aHolder, "aHolder");
        // A position past the end yields null rather than an exception, and the holder keeps its
        // old content; with 2 problems, position 2 binds nothing.
        TroubleshooterProblem troubleshooterProblem = CollectionsKt.getOrNull(mProblemList, aPosition);
        if (troubleshooterProblem != null) {
            aHolder.bind(troubleshooterProblem, mOnProblemSelectedListener);
        }
    }

    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup aParent, int aPosition) {
        Intrinsics.checkNotNullParameter(aParent, "aParent");
        // attachToRoot is false because the RecyclerView attaches the row; the parent only
        // supplies layout params.
        final TroubleshooterLauncherItemBinding itemBinding = TroubleshooterLauncherItemBinding.inflate(
                LayoutInflater.from(aParent.getContext()), aParent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
        return new ProblemViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe only while every holder comes from onCreateViewHolder(), which always builds a ProblemViewHolder.
        bindProblem((ProblemViewHolder) holder, position);
    }

    /**
     * ProblemListAdapter class constructor
     *
     * @param aProblemList — Problem list
     * @param aOnProblemSelectedListener — Listener for selected problem
     */
    public ProblemListAdapter(List<TroubleshooterProblem> aProblemList, Function1 aOnProblemSelectedListener) {
        Intrinsics.checkNotNullParameter(aProblemList, "mProblemList");
        Intrinsics.checkNotNullParameter(aOnProblemSelectedListener, "mOnProblemSelectedListener");
        this.mProblemList = aProblemList;
        this.mOnProblemSelectedListener = aOnProblemSelectedListener;
    }
}
