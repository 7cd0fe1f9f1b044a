/*
 * Empty abstract base that gives subclasses BaseObservable change notification for data binding.
 */
package app.onboarding;

import androidx.databinding.BaseObservable;

public abstract class BaseDataBinding extends BaseObservable {
    public BaseDataBinding() {
    }
}
