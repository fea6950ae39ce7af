package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

/**
 * An inline picture of a rich text that a mail part holds: its thumbnail, the full picture's uri
 * and its content id ("cid:..."), which is also its source in the text's HTML.
 */
public class CidImageSpan extends ImageSpan {
    private final Uri fullPicUri;
    private String cid;

    public CidImageSpan(Drawable drawable, Uri fullPicUri, String cid) {
        super(drawable, cid);
        this.fullPicUri = fullPicUri;
        this.cid = cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public String getSource() {
        return cid;
    }
}
