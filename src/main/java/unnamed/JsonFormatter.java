/*
 * Builds one FormatItem for each InteractiveCardObject in the collection, copying the card's
 * instance id, mini app, widget name and data. The requests keep the input's order.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The format requests of the cards among the data: each card's mini app, widget and data. */
public final class JsonFormatter {
    private JsonFormatter() {
    }

    /**
     * Null input gives an empty list, never null.
     */
    public static List<FormatItem> format(Collection<?> data) {
        List<FormatItem> requests = new ArrayList<>();
        if (data != null) {
            for (Object item : data) {
                // Null items and items of other types fail instanceof and are skipped, so the
                // result may be shorter than the input.
                if (item instanceof InteractiveCardObject) {
                    InteractiveCardObject card = (InteractiveCardObject) item;
                    FormatItem request = new FormatItem();
                    request.cardInstanceId = card.cardInstanceId;
                    request.miniAppId = card.miniAppId;
                    request.widgetName = card.widgetName;
                    // The card's data becomes the request's params as it is.
                    request.params = card.cardData;
                    requests.add(request);
                }
            }
        }
        return requests;
    }
}
