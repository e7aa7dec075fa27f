/*
 * The constructor fills each of MyPhotoActivity's view fields from the layout by id, and unbind
 * sets them all back to null, so after unbinding the activity holds no view references.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.personal.ui.activity.MyPhotoActivity;

/**
 * ButterKnife's binding of MyPhotoActivity's views.
 */
public class MyPhotoActivity_ViewBinding<T extends MyPhotoActivity> implements Unbinder {
    protected T target;

    /**
     * The fields are written from another package, so MyPhotoActivity must declare them public.
     */
    public MyPhotoActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.easyrecyclerview = finder.findRequiredViewAsType(source, R.id.easyrecyclerview, "field 'easyrecyclerview'", EasyRecyclerView.class);
        target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvHint = finder.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvEdit = finder.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvDeletecount = finder.findRequiredViewAsType(source, R.id.tv_deletecount, "field 'tvDeletecount'", TextView.class);
        target.llDelete = finder.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.tvDelete = finder.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.rlDeletephoto = finder.findRequiredViewAsType(source, R.id.rl_deletephoto, "field 'rlDeletephoto'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, because the last step below clears it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The test's grid helper reads easyrecyclerview, so that field is only valid between
        // binding and unbind.
        target.easyrecyclerview = null;
        target.ivBack = null;
        target.tvHint = null;
        target.tvEdit = null;
        target.tvDeletecount = null;
        target.llDelete = null;
        target.tvDelete = null;
        target.rlDeletephoto = null;
        this.target = null;
    }
}
