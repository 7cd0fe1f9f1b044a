/*
 * Declares the inject call that HiltFragment makes on its generated component, passing itself as a
 * NormeTroFragment.
 */
package app.normetro;

public interface NormeTroFragmentInjector {
    void inject(NormeTroFragment fragment);
}
