/*
 * Loads the URL into the view through Glide, tied to the view's context.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoadUtil {

    public static void load(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
