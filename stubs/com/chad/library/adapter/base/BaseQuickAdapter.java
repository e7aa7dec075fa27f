package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.List;

/**
 * Stand-in for the multi-type adapter library, which is not served: asks the delegate for each
 * item's type, inflates that type's layout and binds each item through convert(holder, item).
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final String TAG = BaseQuickAdapter.class.getSimpleName();
    private final List<T> items;
    private MultiTypeDelegate<T> multiTypeDelegate;

    public BaseQuickAdapter(List<T> items) {
        this.items = items;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        this.multiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return multiTypeDelegate;
    }

    protected abstract void convert(K holder, T item);

    @Override
    public int getItemViewType(int position) {
        // A null delegate throws here, unlike the library, which falls back to its default item
        // type when no delegate is set.
        return multiTypeDelegate.getDefItemViewType(items, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(multiTypeDelegate.getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, items.get(position));
    }
}
