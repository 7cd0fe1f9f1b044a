/*
 * Feeds a ViewPager2 with one feature fragment for each entry in a list of feature view states,
 * and all of them share one progress bar.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.garmin.android.apps.app.vm.FeatureViewState;
import com.garmin.android.lib.userinterface.ProgressBar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturePagerAdapter extends FragmentStateAdapter {
    private final List<FeatureViewState> featureViewStates;
    private final ProgressBar progressBar;

    public FeaturePagerAdapter(List<FeatureViewState> mFeatureViewStates, ProgressBar mProgressBar, Fragment fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(mFeatureViewStates, "mFeatureViewStates");
        Intrinsics.checkNotNullParameter(fm, "fm");
        // The list is stored as given, not copied, so a later change to it needs a notify call on
        // the adapter before the pager sees it.
        this.featureViewStates = mFeatureViewStates;
        this.progressBar = mProgressBar;
    }

    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to getItemCount() - 1, for example 0 to 2 for a list with three
        // entries.
        return FeatureFragment.Companion.create(this.featureViewStates.get(position), this.progressBar);
    }

    @Override
    public int getItemCount() {
        return this.featureViewStates.size();
    }
}
