package unnamed;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

import java.util.Collections;
import java.util.Map;

/** What a card that keeps none has: no at-mentions' id mapping and no extension fields. */
public final class CardInfoDefaults {
    private CardInfoDefaults() {
    }

    public static Map atIdMappingOf(CardInfo card) {
        return Collections.emptyMap();
    }

    public static Map extensionOf(CardInfo card) {
        return Collections.emptyMap();
    }
}
