/*
 * Lets a framework Fragment keep extra state through a FragmentStateHelper that is tied to the
 * fragment. The helper restores state in onCreate after the superclass runs and writes it in
 * onSaveInstanceState before the superclass does. The fragment also exposes its host activity, the
 * application context and a fragment stored in the bundle under "wrappedFragment".
 */
package app.fragment.state;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;

public final class StatefulFragment extends Fragment implements Stateful {

    private FragmentStateHelper stateHelper = new FragmentStateHelper(this);



    @Override
    public Object getWrappedFragment(Bundle savedInstanceState){
        return this.getFragmentManager().getFragment(savedInstanceState, "wrappedFragment");
    }

    @Override
    public FragmentState getState() {
        return stateHelper;

    }

    @Override
    public Object getHostActivity() {
        return this.getActivity();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateHelper.restoreState(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateHelper.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    @Override
    public Object getAppContext() {
        Context activity = this.getActivity();
        return  activity == null ? null : activity.getApplicationContext();
    }
}
