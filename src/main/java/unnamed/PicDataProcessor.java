/*
 * Turns a card model into picture card data. Anything that is not a UcdpCardModel, or that lacks
 * render params, yields null. Otherwise the URLs, layout text, an optional draw map and the
 * picture size are copied across.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alipay.android.phone.businesscommon.ucdp.data.model.UcdpCardModel;
import com.alipay.android.phone.businesscommon.ucdp.util.UcdpLogger;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.antfortune.wealth.ls.core.container.card.LSCardContainer;
import com.antfortune.wealth.ls.core.container.card.data.LSDataProcessor;

import java.util.Map;

/**
 * 图片卡片数据解析类
 *
 */
public class PicDataProcessor extends LSDataProcessor<AlertCardModel, CardPicData> {

    public PicDataProcessor(@NonNull LSCardContainer cardContainer) {
        super(cardContainer);
    }

    @Override
    public CardPicData convertToBean(AlertCardModel cardModel) {

        if (!(cardModel instanceof UcdpCardModel)) {
            UcdpLogger.d("LSPicDataProcessor", "LSPicDataProcessor convertToBean cardModel class invalid");
            return null;
        }

        UcdpCardModel bean = (UcdpCardModel) cardModel;

        // An empty render-params map is rejected like a missing one, so a returned bean always has
        // creativeInfo with at least one param.
        if (null == bean.creativeInfo || null == bean.creativeInfo.renderParams || bean.creativeInfo.renderParams.isEmpty()) {
            UcdpLogger.d("LSPicDataProcessor", "LSPicDataProcessor convertToBean params is null");
            return null;
        }
        CardPicData picData = new CardPicData();
        picData.creativeInfo = bean.creativeInfo;
        picData.url = picData.creativeInfo.renderParams.get("url");
        picData.actionUrl = picData.creativeInfo.renderParams.get("actionUrl");
        picData.layoutTextElements = picData.creativeInfo.renderParams.get("layoutTextElements");

        Map<String, Object> ext = bean.extInfo;
        if (ext != null && ext.containsKey("drawMap")) {

            Object drawMap = ext.get("drawMap");
            // Only a Map value is kept; any other type under drawMap is ignored and the field
            // stays at its default.
            if (drawMap != null && (drawMap instanceof Map)) {
                picData.drawMap = (Map) drawMap;
            }
        }

        try {
            // Height is parsed before width, so "300" and "abc" leave height at 300 and width
            // unset. A missing key also makes parseInt throw, and the bean is still returned.
            picData.picHeight = Integer.parseInt(bean.creativeInfo.renderParams.get("picHeight"));
            picData.picWidth = Integer.parseInt(bean.creativeInfo.renderParams.get("picWidth"));
        } catch (Exception e) {
            UcdpLogger.e("LSPicDataProcessor", "LSPicDataProcessor convertToBean parse img size error! ", e);
        }

        return picData;
    }
}
