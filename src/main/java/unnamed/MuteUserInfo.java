package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** A live channel's message that mutes or unmutes a user's comments (JSON). */
public class MuteUserInfo {
    public long uid;
    public int muteStatus;

    public static MuteUserInfo parse(String json) {
        try {
            return new Gson().fromJson(json, MuteUserInfo.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
