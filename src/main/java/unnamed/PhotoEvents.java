/*
 * Three event types: a photo's new cover flag, a list of deleted ids, and an upload marker that
 * carries no data.
 */
package unnamed;

import java.util.List;

/**
 * Album changes, posted on AppEventBus.
 */
public class PhotoEvents {

    public static class CoverPhotoEvent {
        private final String photoId;
        private final String isCover;

        public CoverPhotoEvent(String photoId, String isCover) {
            this.photoId = photoId;
            this.isCover = isCover;
        }

        public String getPhotoId() {
            return photoId;
        }

        public String getIsCover() {
            return isCover;
        }
    }

    public static class DeletePhotoEvent {
        public final List<String> photoIds;

        public DeletePhotoEvent(List<String> photoIds) {
            // The list is stored as passed, not copied, so later changes by the poster show
            // through.
            this.photoIds = photoIds;
        }
    }

    public static class PhotoUploadedEvent {
    }
}
