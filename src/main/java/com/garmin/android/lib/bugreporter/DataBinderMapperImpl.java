/*
 * Data-binding mapper for a module with no binding layouts of its own. Both lookup tables are
 * empty, so getDataBinder returns null and getLayoutId returns 0. The only binding id it knows is
 * 0, named _all. collectDependencies lists three other mappers, from the base adapters, binding
 * and userinterface packages, so the data-binding framework can resolve layouts there.
 */
package com.garmin.android.lib.bugreporter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl
        extends DataBinderMapper {
    /**
     * Empty, so get returns the default 0 for every layout id and neither tag check below can
     * throw.
     */
    private static final SparseIntArray tagRequirements = new SparseIntArray(0);

    @Override
    public List collectDependencies() {
        // The initial capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.garmin.android.lib.binding.DataBinderMapperImpl());
        arrayList.add(new com.garmin.android.lib.userinterface.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        int tagRequirement = tagRequirements.get(layoutId);
        if (tagRequirement > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArray, int layoutId) {
        // A null or empty array returns null before viewArray[0] would be read.
        if (viewArray == null || viewArray.length == 0) {
            return null;
        }
        int tagRequirement = tagRequirements.get(layoutId);
        if (tagRequirement > 0) {
            if (viewArray[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag and an unknown tag both map to 0, meaning no layout belongs here.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids other than 0 are not in the table and give null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
