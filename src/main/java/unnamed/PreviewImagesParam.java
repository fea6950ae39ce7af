package unnamed;

import java.util.List;

/** The pictures that a preview pages through, and the position of the one opened. */
public class PreviewImagesParam {
    private final List imageList;
    private final int index;

    public PreviewImagesParam(List imageList, int index) {
        this.imageList = imageList;
        this.index = index;
    }

    public List getImageList() {
        return imageList;
    }

    public int getIndex() {
        return index;
    }
}
