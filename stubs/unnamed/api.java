package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the multi-type adapter library's view holder, which is not served.
 */
public class api extends RecyclerView.ViewHolder {

    public api(View itemView) {
        super(itemView);
    }

    public api a(int viewId, CharSequence text) {
        ((TextView) h(viewId)).setText(text);
        return this;
    }

    public View h(int viewId) {
        return itemView.findViewById(viewId);
    }
}
