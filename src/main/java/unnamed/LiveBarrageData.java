package unnamed;

import com.alibaba.android.avbase.barrage.IBarrageData;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** A comment as the live's channel sends it (JSON), or as the app builds one. */
public class LiveBarrageData implements IBarrageData {
    public String id;
    public String type;
    public String content;
    public String nick;
    public long timestamp;
    public long uid;

    /** Null when the text is not a comment. */
    public static LiveBarrageData parse(String json) {
        try {
            return new Gson().fromJson(json, LiveBarrageData.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getUid() {
        return uid;
    }
}
