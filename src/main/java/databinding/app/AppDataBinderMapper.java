/*
 * Routes view inflation for three activity layouts to their generated binding classes.
 * layoutIdsByType first turns a layout resource id into a local case number. The view's tag string
 * is then checked against the expected "layout/<name>_0" form before the matching binding is
 * built. getLayoutId runs the reverse lookup from tag to resource id, and collectDependencies
 * lists the other mappers whose layouts and variable names are looked up alongside these.
 */
package databinding.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmelin.core.R;

import app.analytics.BaseDataBinderMapper;
import app.binding.base.BaseBinderMapper;
import databinding.app.impl.ErrorBindingImpl;
import databinding.app.impl.RootedDeviceBindingImpl;
import databinding.app.impl.WebViewBindingImpl;
import databinding.list.ListDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the case numbers 1 to 3 used by the switch in
     * getDataBinder. An absent key reads as 0.
     */
    public static final SparseIntArray layoutIdsByType;

    static {
        layoutIdsByType = new SparseIntArray(3);
        layoutIdsByType.put(R.layout.activity_error, 1);
        layoutIdsByType.put(R.layout.activity_rooted_device, 2);
        layoutIdsByType.put(R.layout.activity_web_view, 3);
    }

    public static class AppLayoutIds {
        /**
         * Maps tag strings to layout resource ids; each key is the tag written on that layout's
         * root view.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

        static {
            layoutIds.put("layout/activity_error_0", Integer.valueOf(R.layout.activity_error));
            layoutIds.put("layout/activity_rooted_device_0", Integer.valueOf(R.layout.activity_rooted_device));
            layoutIds.put("layout/activity_web_view_0", Integer.valueOf(R.layout.activity_web_view));
        }
    }

    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Five entries in a fixed order: the library base adapters, BaseDataBinderMapper, a mapper
        // from another package, ListDataBinderMapper and BaseBinderMapper.
        List<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new BaseDataBinderMapper());
        result.add(new com.zenmelin.apisdk.DataBinderMapperImpl());
        result.add(new ListDataBinderMapper());
        result.add(new BaseBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdsByType.get(layoutId);
        // Example: R.layout.activity_web_view maps to 3, so the view's tag must be
        // "layout/activity_web_view_0" and a WebViewBindingImpl is returned. Any other tag throws
        // IllegalArgumentException naming the layout.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The root of a known layout with no tag cannot be checked, so this throws rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if (!"layout/activity_error_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
                    }
                    return new ErrorBindingImpl(component, view);
                case 2:
                    if (!"layout/activity_rooted_device_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_rooted_device is invalid. Received: " + tag);
                    }
                    return new RootedDeviceBindingImpl(component, view);
                case 3:
                    if (!"layout/activity_web_view_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                    }
                    return new WebViewBindingImpl(component, view);
            }
        }
        // Reached for ids not in the table, where get returned 0; null tells the caller this
        // mapper does not own the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Multi-root variant: a null or empty array gives null before view[0] is read. Otherwise
        // it returns null for unknown ids or a tagged first view, and throws only when a known
        // layout's first view has no tag.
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
        // Null and unknown tags both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) AppLayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Names exist for ids 0 to 7; any other id yields null.
        return (String) AppIdNames.names.get(brId);
    }

    public static class AppIdNames {
        public static final SparseArray<String> names = new SparseArray<>(8);

        static {
            names.put(0, "_all");
            names.put(1, "item");
            names.put(2, "lifecycle");
            names.put(3, "messageText");
            names.put(4, "messageTitle");
            names.put(5, "parentItem");
            names.put(6, "updateApp");
            names.put(7, "vm");
        }
    }
}
