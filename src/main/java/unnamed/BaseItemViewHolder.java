/*
 * Subclasses pass a layout id, and ItemListAdapter calls setData with each item to fill the cell.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list cell inflated from its layout.
 */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {

    public BaseItemViewHolder(ViewGroup parent, int layout) {
        // attachToRoot is false because RecyclerView attaches the item itself; the parent still
        // supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public abstract void setData(Object data);

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        // The cast is unchecked, so a wrong target type shows up as a ClassCastException where the
        // result is assigned.
        return (V) itemView.findViewById(id);
    }

    protected Context getContext() {
        return itemView.getContext();
    }
}
