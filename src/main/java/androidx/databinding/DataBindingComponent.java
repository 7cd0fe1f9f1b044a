package androidx.databinding;

/**
 * The component that the data-binding plugin generates for binding adapters held as instances.
 * Every adapter of this app is a static method, so the component has no getters.
 */
public interface DataBindingComponent {
}
