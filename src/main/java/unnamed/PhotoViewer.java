/*
 * show serialises the photo list to JSON in the Intent along with the start position; onCreate
 * decodes the list and loads that photo's URL into a full-screen ImageView with Glide.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.michat.personal.model.PhotoModel;

import java.util.List;

/**
 * Shows one photo of a user's album.
 */
public class PhotoViewer extends Activity {

    public static void show(Activity activity, String userid, List<PhotoModel> photos, int position, boolean isSelf) {
        Intent intent = new Intent(activity, PhotoViewer.class);
        intent.putExtra("photos", new Gson().toJson(photos));
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<PhotoModel> photos = new Gson().fromJson(getIntent().getStringExtra("photos"), new TypeToken<List<PhotoModel>>() {
        }.getType());
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        // This needs the extras that show sets: without the photos extra the list is null, and a
        // position out of range throws.
        Glide.with(this).load(photos.get(getIntent().getIntExtra("position", 0)).url).into(imageView);
    }
}
