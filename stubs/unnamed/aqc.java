package unnamed;

import android.util.SparseIntArray;

/**
 * Stand-in for the multi-type adapter library's type chooser, which is not served: gives each
 * item's type and keeps a layout per type.
 */
public abstract class aqc {
    final SparseIntArray layouts = new SparseIntArray();

    protected abstract int ak(Object item);

    public aqc a(int type, int layout) {
        layouts.put(type, layout);
        return this;
    }
}
