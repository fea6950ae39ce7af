package unnamed;

import com.alibaba.fastjson.JSON;

/** A wave card's format request to its mini app's JS, and the answer: the format status and data. */
public class WaveCardJsRequest extends FormatItem {
    /** The key of the card in the processed set. */
    public String cardKey;
    public int formatStatus;
    public JSON formatData;
}
