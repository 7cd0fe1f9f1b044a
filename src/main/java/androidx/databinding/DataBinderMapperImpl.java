/*
 * Registers the app module's mapper once, at construction, so every binding lookup is answered
 * through it and through its dependencies.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil and ViewDataBinding look up: it joins the app module's mapper,
 * which chains to the library mappers through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garmin.android.apps.gecko.DataBinderMapperImpl());
    }
}
