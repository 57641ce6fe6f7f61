/*
 * Maps data-binding layout resources to generated binding classes, here only the activity_web
 * layout. layoutIdMap turns a layout resource id into a local index, and LayoutTagMap turns a root
 * view's tag string back into the layout id. getDataBinder needs both to agree: the layout must be
 * known and the view's tag must match it. Otherwise it returns null or throws. collectDependencies
 * adds the mappers of two libraries so that their layouts are resolved as well.
 */
package com.obriren.mv;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.obriren.shuangying.R;

import app.databinding.ActivityWebBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because 0 is what SparseIntArray.get returns for a missing key, so
     * 0 means "not a layout of this mapper".
     */
    public static final SparseIntArray layoutIdMap;

    public static class LayoutTagMap {
        public static final HashMap<String, Integer> tagMap;

        static {
            tagMap = new HashMap<>(1);
            tagMap.put("layout/activity_web_0", R.layout.activity_web);
        }
    }

    static {
        layoutIdMap = new SparseIntArray(1);
        layoutIdMap.put(R.layout.activity_web, 1);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, which skips to the null return.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // Only the tag ending in _0 is accepted; any other tag on an activity_web root is
                // rejected by the exception below.
                if ("layout/activity_web_0".equals(tag)) {
                    return new ActivityWebBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when there are no views, the layout is unknown, or the first view has a
        // tag; only an untagged first view of a known layout throws. No multi-root binding is ever
        // built.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag and an unknown tag both give 0.
        if (tag == null || (num = LayoutTagMap.tagMap.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // No BR ids are resolved here; every id gives null.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.chad.library.DataBinderMapperImpl());
        return dependencies;
    }
}
