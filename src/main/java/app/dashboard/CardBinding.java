/*
 * Gives card data bindings a shared observable base without adding any members.
 */
package app.dashboard;

public abstract class CardBinding extends androidx.databinding.BaseObservable {
}
