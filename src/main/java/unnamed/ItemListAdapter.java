/*
 * Keeps the items in its own list and makes holders through createItemViewHolder; a tap on any
 * cell is reported to the single listener by adapter position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over its own list; each item is bound through its holder's setData.
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<BaseItemViewHolder> {
    protected final Context context;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ItemListAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseItemViewHolder holder = createItemViewHolder(parent, viewType);
        // Each holder gets one click listener when it is created, and that listener reads
        // onItemClickListener at click time, so a listener set later still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, so it follows items that moved after
                    // binding; it can be NO_POSITION while a change is pending.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getAllData() {
        // This is the live list, not a copy: changing it directly skips notifyDataSetChanged, so
        // the grid stays stale until the next notify.
        return data;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
