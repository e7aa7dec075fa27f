/*
 * Turns a picker result into LocalMedia items with file paths, copying content URIs into the app
 * cache through FileUtil; it needs MiChatApplication's Context to be set.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MediaSelector {

    /**
     * The images that the picker gave back. A content uri is copied into the cache so that its path
     * is a readable file; one that cannot be read gets no path.
     */
    public static List<LocalMedia> obtainSelectedMedia(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            // Multiple picks arrive as ClipData, which then takes precedence; a single pick sets
            // only getData.
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<LocalMedia> media = new ArrayList<>();
        for (Uri uri : uris) {
            LocalMedia item = new LocalMedia();
            // One item is added per URI even when the copy fails, so the list length always equals
            // the number of picked URIs.
            item.setPath("file".equals(uri.getScheme()) ? uri.getPath() : copyToCache(uri));
            media.add(item);
        }
        return media;
    }

    private static String copyToCache(Uri uri) {
        Context context = MiChatApplication.getContext();
        try {
            // The file is named .jpg whatever the picked type is; the temp name only has to be
            // unique in the cache.
            File file = File.createTempFile("picked", ".jpg", context.getCacheDir());
            FileOutputStream out = new FileOutputStream(file);
            try {
                FileUtil.copy(context.getContentResolver().openInputStream(uri), out);
            } finally {
                out.close();
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            Logger.warn("cannot read " + uri + ": " + e);
            return null;
        }
    }
}
