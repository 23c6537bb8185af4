/*
 * Maps the two list-related layouts to their bindings. A layout resource id becomes local case 1
 * or 2, the root view's tag must match "layout/<name>_0", and the matching binding is constructed.
 * getLayoutId turns a tag back into a layout id, and convertBrIdToString names variable ids 0 to
 * 4. Its one dependency is the library's base adapter mapper.
 */
package databinding.list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zenmelin.base.R;

import databinding.list.impl.BaseViewBindingImpl;
import databinding.list.impl.ItemRecyclerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListDataBinderMapper extends DataBinderMapper {
    /**
     * Maps resource ids to case numbers. Absent keys read as 0, which getDataBinder treats as a
     * layout it does not own.
     */
    public static final SparseIntArray layoutIdsByType;

    static {
        layoutIdsByType = new SparseIntArray(2);
        layoutIdsByType.put(R.layout.base_view, 1);
        layoutIdsByType.put(R.layout.item_recycler, 2);
    }

    public static class ListLayoutIds {
        /**
         * Keyed by the tag string written on each layout's root.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

        static {
            layoutIds.put("layout/base_view_0", Integer.valueOf(R.layout.base_view));
            layoutIds.put("layout/item_recycler_0", Integer.valueOf(R.layout.item_recycler));
        }
    }

    public ListDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdsByType.get(layoutId);
        // Example: R.layout.item_recycler gives 2, so the tag must be "layout/item_recycler_0" and
        // an ItemRecyclerBinding is returned. A tag such as "layout/base_view_0" on that layout
        // throws IllegalArgumentException.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout without a tag throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if (!"layout/base_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for base_view is invalid. Received: " + tag);
                    }
                    return new BaseViewBindingImpl(component, view);
                case 2:
                    if (!"layout/item_recycler_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for item_recycler is invalid. Received: " + tag);
                    }
                    return new ItemRecyclerBinding(component, view);
            }
        }
        // Unknown layout ids end here with null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Multi-root variant: null or empty input gives null. Otherwise it returns null for
        // unknown ids or a tagged first view, and throws only when a known layout's first view is
        // untagged.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsByType.get(layoutId);
        if (localizedLayoutId <= 0 || view[0].getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) ListLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Ids outside 0 to 4 yield null.
        return (String) ListIdNames.names.get(brId);
    }

    public static class ListIdNames {
        public static final SparseArray<String> names = new SparseArray<>(5);

        static {
            names.put(0, "_all");
            names.put(1, "item");
            names.put(2, "lifecycle");
            names.put(3, "parentItem");
            names.put(4, "vm");
        }
    }
}
