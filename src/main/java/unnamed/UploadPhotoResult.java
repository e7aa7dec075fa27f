/*
 * Decoded from the reply's data member when an upload succeeds.
 */
package unnamed;

/**
 * What the server gives back for an uploaded photo.
 */
public class UploadPhotoResult {
    public String id;
    public String url;
}
