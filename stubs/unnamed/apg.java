package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Stand-in for the multi-type adapter library, which is not served: asks the chooser for each
 * item's type, inflates that type's layout and binds each item through a(holder, item).
 */
public abstract class apg<T, K extends api> extends RecyclerView.Adapter<K> {
    public static final String TAG = "apg";
    private final List<T> items;
    private aqc chooser;

    public apg(List<T> items) {
        this.items = items;
    }

    public void a(aqc chooser) {
        this.chooser = chooser;
    }

    public aqc a() {
        return chooser;
    }

    protected abstract void a(K holder, T item);

    @Override
    public int getItemViewType(int position) {
        return chooser.ak(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return (K) new api(LayoutInflater.from(parent.getContext()).inflate(chooser.layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        a(holder, items.get(position));
    }
}
