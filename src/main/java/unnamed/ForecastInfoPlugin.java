/*
 * Fills a live forecast card's start time and subscriber count from the player data. It does so
 * once on create and again on each live detail event while the plugin is attached. update leaves
 * the card as it is when the layout, data, detail or live info is missing.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The forecast card of a live not started yet: when it starts, and how many have subscribed. */
public class ForecastInfoPlugin extends BasePlugin2 {
    public final ViewGroup layout;

    public ForecastInfoPlugin(ViewGroup layout) {
        this.layout = layout;
    }

    @Override
    public void onCreate() {
        update();
    }

    @Override
    public void onEvent(Event event, Object data) {
        if (!isDetached() && event == Event.DATA_GET_LIVE_DETAIL) {
            update();
        }
    }

    public final void update() {
        PlayerData data = loadPlayerData();
        if (layout == null || data == null || data.getLiveDetail() == null || data.getLiveDetail().liveInfo == null) {
            return;
        }
        LiveInfoObject info = data.getLiveDetail().liveInfo;
        // preStartTime is read as epoch milliseconds and printed as year/month/day with 24-hour
        // time in the device locale. A new formatter on each call means no formatter is shared.
        String start = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(info.preStartTime));
        ((TextView) layout.findViewById(LiveResIds.tv_forecast_start_time))
                .setText(layout.getContext().getString(R.string.dt_live_forecast_start_time, start));
        ((TextView) layout.findViewById(LiveResIds.tv_forecast_subscribe_count))
                .setText(layout.getContext().getString(R.string.dt_live_forecast_subscribe_count, info.subscribeCount));
    }
}
