package unnamed;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;

/** The data of a card (as the data center holds it) that its water mark is read from. */
public final class WatermarkDataUtils {
    private WatermarkDataUtils() {
    }

    public static String getWatermarkData(CardRequestObject request) {
        CardInfo info = request == null ? null : InteractiveCardDataCenter.getInstance().getCardInfo(request);
        return info == null ? null : info.getData();
    }

    /** As getWatermarkData; the render parameters (the card's estimated height) do not change the card's data. */
    public static String getWatermarkDataWithParams(CardRequestObject request, CardRenderParams params) {
        return getWatermarkData(request);
    }
}
