package unnamed;

import com.alibaba.android.avbase.powermsg.msg.PowerMessage;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/** Reads the live's custom power message (100666): a change of who may watch it. */
public final class PowerMessageParser {
    private PowerMessageParser() {
    }

    /** Sets publicType and orgIdList on the live; a payload without orgIdList changes neither. */
    public static void handleCustom(PowerMessage powerMessage, LiveInfoObject liveInfo) {
        if (liveInfo == null || powerMessage.data == null || powerMessage.data.length == 0) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(powerMessage.data, Charset.defaultCharset()));
            int publicType = json.optInt("publicType");
            JSONArray jsonArray = json.getJSONArray("orgIdList");
            List<Long> orgIdList = new ArrayList<Long>();
            for (int i = 0; i < jsonArray.length(); i++) {
                orgIdList.add(jsonArray.getLong(i));
            }
            liveInfo.publicType = publicType;
            liveInfo.orgIdList = orgIdList;
        } catch (JSONException e) {
            LiveLog.log("PowerMessageParser: authority change exception");
        }
    }
}
