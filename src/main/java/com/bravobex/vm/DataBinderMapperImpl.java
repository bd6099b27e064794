/*
 * Maps layouts to data binding classes for this module and delegates to the base adapters mapper
 * through collectDependencies. No layouts are registered here, because the tag counts and the key
 * map both start empty, so each getDataBinder call returns null and getLayoutId returns 0.
 */
package com.bravobex.vm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray layoutTagCounts;

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so while the table is empty this tag
        // check is skipped for every layoutId.
        if (layoutTagCounts.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The null and length checks stop view[0] from failing on a null or empty array before its
        // tag is read.
        if (view != null && view.length != 0 && layoutTagCounts.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from keyToId both map to 0.
        if (tag == null) {
            return 0;
        } else {
            Integer id = KeyIdMap.keyToId.get(tag);
            return id != null ? id : 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered, as "_all"; SparseArray.get yields null for any other id.
        return LocalIdNames.idToName.get(id);
    }

    static {
        layoutTagCounts = new SparseIntArray(0);
    }

    public static class LocalIdNames {
        public static final SparseArray<String> idToName;

        static {
            idToName = new SparseArray(1);
            idToName.put(0, "_all");
        }

        private LocalIdNames() {
        }
    }

    public static class KeyIdMap {
        public static final HashMap<String, Integer> keyToId = new HashMap(0);

        private KeyIdMap() {
        }
    }
}
