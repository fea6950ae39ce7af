package unnamed;

import com.alipay.android.phone.businesscommon.ucdp.data.model.CreativeInfo;

import java.util.Map;

/**
 * What a picture card shows: the picture, where a tap goes, its size, and the text laid over it.
 */
public class CardPicData {
    public CreativeInfo creativeInfo;
    public String url;
    public String actionUrl;
    public String layoutTextElements;
    public Map drawMap;
    public int picHeight;
    public int picWidth;
}
