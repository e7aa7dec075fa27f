/*
 * Starts the system GET_CONTENT picker for images with multiple selection allowed; requestCode
 * comes back with the result, and MediaSelector.obtainSelectedMedia reads the returned Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    /**
     * Opens the system image picker; the picked images come back to onActivityResult.
     */
    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
