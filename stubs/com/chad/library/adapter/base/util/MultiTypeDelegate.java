package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Stand-in for the multi-type adapter library's type delegate, which is not served: gives each
 * item's type and keeps a layout per type.
 */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }

    public int getLayoutId(int viewType) {
        // An unregistered type gives 0 here, not the library's TYPE_NOT_FOUND.
        return layouts.get(viewType);
    }
}
