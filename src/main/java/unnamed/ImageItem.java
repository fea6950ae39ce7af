package unnamed;

/** Rich text image: its media id and its size in pixels. */
public class ImageItem extends RichTextItem {
    public String mediaId;
    public int width;
    public int height;

    public ImageItem(String mediaId, int width, int height) {
        this.mediaId = mediaId;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getType() {
        return 2;
    }
}
