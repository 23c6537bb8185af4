/*
 * Mapper that adds no layouts of its own: as built here, its layout table and tag table are empty,
 * so lookups fall back to their defaults. Its dependency list pulls in the library's base adapter
 * mapper, and its only variable name is entry 0, "_all".
 */
package app.analytics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseDataBinderMapper extends DataBinderMapper {

    /**
     * Maps layout resource ids to local case numbers. It is built empty here, so get returns 0 for
     * any id.
     */
    public static final SparseIntArray layoutIdsByType;

    static {
        layoutIdsByType = new SparseIntArray(0);
    }

    public static class BaseLayoutIds {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public BaseDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // With the table empty as built, localizedLayoutId is 0 and the method returns null,
        // meaning this mapper builds no binding for the layout.
        int localizedLayoutId = layoutIdsByType.get(layoutId);
        if (localizedLayoutId <= 0 || view.getTag() != null) {
            return null;
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Multi-root layouts: a null or empty array returns null before the first element is read.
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
        // A null tag maps to 0, the same as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) BaseLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Returns null for any id other than 0, since SparseArray.get yields null for a missing
        // key.
        return (String) BaseIdNames.names.get(brId);
    }

    public static class BaseIdNames {
        public static final SparseArray<String> names = new SparseArray<>(1);

        static {
            names.put(0, "_all");
        }
    }
}
