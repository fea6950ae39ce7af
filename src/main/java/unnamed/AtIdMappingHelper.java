package unnamed;

import java.util.Map;

/** A card's stored mapping of the user ids that its text mentions (@) to their open ids. */
public final class AtIdMappingHelper {
    private AtIdMappingHelper() {
    }

    public static Map<String, String> parse(String json) {
        return MapHelper.fromJson(json);
    }
}
