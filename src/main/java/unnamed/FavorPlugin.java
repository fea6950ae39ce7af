package unnamed;

import android.view.ViewStub;
import android.widget.LinearLayout;

import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;

/**
 * The room's like button ({@link PraiseWidget}): the live's like count, and the user's likes unless they are the anchor;
 * a combo of likes that the live's power messages tell bursts over the room ({@link PraiseBoomPlugin}).
 */
public class FavorPlugin extends BasePlugin2 {
    public final LinearLayout container;
    public final LinearLayout.LayoutParams params;
    public final ViewStub favorStub;
    public final PraiseViewModel viewModel = new PraiseViewModel(null);
    public PraiseWidget widget;

    public FavorPlugin(LinearLayout container, LinearLayout.LayoutParams params, ViewStub favorStub) {
        this.container = container;
        this.params = params;
        this.favorStub = favorStub;
    }

    @Override
    public void onCreate() {
        widget = new PraiseWidget(container, params, favorStub, viewModel);
        PlayerData data = loadPlayerData();
        if (data != null) {
            viewModel.getOwnerData().setValue(String.valueOf(CurrentUserProvider.getUid()).equals(data.getAnchorId()));
        }
    }

    @Override
    public void onEvent(Event event, Object data) {
        if (!isDetached() && event == Event.DATA_PRAISE_COUNT_UPDATE && data instanceof Long) {
            viewModel.getPraiseCountData().setValue((Long) data);
        } else if (event == Event.PM_PRAISE_COMBO) {
            // the live's combo of likes (its power message) bursts over the room
            publishEvent(Event.UI_SHOW_PRAISE_BOOM, data);
        }
    }
}
