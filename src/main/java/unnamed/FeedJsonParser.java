package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a feed object from its JSON text with the object's own creator. */
public final class FeedJsonParser {
    private FeedJsonParser() {
    }

    /** Makes an object from a JSON object. */
    public interface Creator<T> {
        T create(JSONObject json);
    }

    /** The object, or null for empty text; throws JSONException for text that is no JSON object. */
    public static <T> T parse(String json, Creator<T> creator) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return creator.create(new JSONObject(json));
    }
}
