/*
 * Reads the server's offer of video subscription options into plain lists. A caller creates
 * VideoCapabilities and then calls read with the parameters object. For each known key that holds
 * a JSON array, read copies the array's values into the matching list. Keys that are absent, or
 * that hold something other than an array, leave their list empty.
 */
package owt.conference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** What a subscription of a remote stream may ask for, as the server offers it. */
public class SubscriptionCapabilities {
    /** The resolutions, frame rates, bitrates and key frame intervals a video subscription may ask for. */
    public static class VideoCapabilities {
        /**
         * Each map has exactly the keys "width" and "height".
         */
        public final List<HashMap<String, Integer>> resolutions = new ArrayList<>();
        public final List<Integer> frameRates = new ArrayList<>();
        public final List<Integer> bitrates = new ArrayList<>();
        public final List<Double> keyFrameIntervals = new ArrayList<>();

        /**
         * Appends and never clears the lists, so a second call adds duplicates. Null parameters
         * change nothing. For example,
         * {"resolution":[{"width":640,"height":360}],"framerate":[15,30]} gives one resolution map
         * and frameRates [15, 30], and leaves bitrates and keyFrameIntervals empty.
         */
        void read(JSONObject parameters) {
            if (parameters == null) {
                return;
            }
            JSONArray array = parameters.optJSONArray("resolution");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                // Entries that are not objects are skipped here, while the number loops below keep
                // every entry.
                if (json != null) {
                    HashMap<String, Integer> resolution = new HashMap<>();
                    // optInt gives 0 for a missing or non-numeric width or height.
                    resolution.put("width", json.optInt("width"));
                    resolution.put("height", json.optInt("height"));
                    resolutions.add(resolution);
                }
            }
            array = parameters.optJSONArray("framerate");
            for (int i = 0; array != null && i < array.length(); i++) {
                // A non-numeric entry is still added, as 0.
                frameRates.add(array.optInt(i));
            }
            array = parameters.optJSONArray("bitrate");
            for (int i = 0; array != null && i < array.length(); i++) {
                bitrates.add(array.optInt(i));
            }
            array = parameters.optJSONArray("keyFrameInterval");
            for (int i = 0; array != null && i < array.length(); i++) {
                // A non-numeric entry is added as NaN, the default of optDouble.
                keyFrameIntervals.add(array.optDouble(i));
            }
        }
    }
}
