/*
 * Supplies ViewPager2 with a fixed page count set at construction and creates a SectionFragment
 * for each requested position. FragmentStateAdapter decides when pages are created and keeps their
 * saved state.
 */
package app.external;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class WorkoutPagerAdapter extends FragmentStateAdapter {
    private final int pageCount;

    public WorkoutPagerAdapter(int pageCount, Fragment fragment) {
        super(fragment);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment createFragment(int position) {
        return SectionFragment.Companion.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return this.pageCount;
    }
}
