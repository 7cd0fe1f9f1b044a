/*
 * Base for list row models; BaseObservable lets data binding observe them.
 */
package whereto;

public abstract class PlaceListItem extends androidx.databinding.BaseObservable {
}
