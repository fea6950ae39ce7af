package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDetailReqModel;

import java.util.List;
import java.util.Map;

/** Whether requests carry @-id mappings, which only the authorized card calls take. */
public final class AtIdMappingParser {
    /** The context key under which a request carries its @-id mapping. */
    public static final String KEY_AT_ID_MAPPING = "atIdMapping";

    private AtIdMappingParser() {
    }

    public static boolean hasNoMappingInContext(Map<String, String> context) {
        return context == null || context.get(KEY_AT_ID_MAPPING) == null || context.get(KEY_AT_ID_MAPPING).isEmpty();
    }

    public static boolean hasNoMappingInCards(List<?> requests) {
        if (requests != null) {
            for (Object request : requests) {
                if (request instanceof InteractiveCardDetailReqModel
                        && !hasNoMappingInContext(((InteractiveCardDetailReqModel) request).context)) {
                    return false;
                }
            }
        }
        return true;
    }
}
