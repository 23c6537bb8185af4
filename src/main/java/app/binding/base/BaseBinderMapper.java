/*
 * A data binding mapper that registers no layouts of its own: its layout-id table and tag table
 * are empty, so view lookups find nothing. Its role is to name the base adapters mapper as its
 * only dependency and to supply the "_all" variable name for binding id 0. The two getDataBinder
 * overloads share one pattern: translate the layout id through layoutIds, check the tag, then
 * return.
 */
package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseBinderMapper extends DataBinderMapper {
	/**
	 * Empty here, so every get on it falls back to the SparseIntArray default of 0.
	 */
	public static final SparseIntArray layoutIds = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		// With layoutIds empty this is 0, the tag check is skipped, and the method returns null.
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// A null or empty array returns null before views[0] would be read.
		if (views == null || views.length == 0) {
			return null;
		}
		int localizedLayoutId = layoutIds.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if (tag == null) {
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
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get yields null for any id other than 0, the only key stored.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	public static class InnerBrLookup {
		public static final SparseArray<String> sKeys = new SparseArray<String>(1);

		static {
			sKeys.put(0, "_all");
		}
	}

	public static class InnerLayoutIdLookup {
		public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
	}
}
