/*
 * Shows a live room's comments in a RecyclerView inflated from a stub. onCreate builds the list,
 * sets up its adapter, registers the plugin with the barrage plugin and asks that plugin for the
 * comment list. From then on the barrage plugin drives the rows through the IBarrageView methods,
 * and events scroll the list or show and hide it. listView and adapter stay null until onCreate
 * inflates the stub.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.avbase.barrage.BarrageListController;
import com.alibaba.android.avbase.barrage.IBarrageData;
import com.alibaba.android.avbase.barrage.plugin.IBarragePlugin;
import com.alibaba.android.avbase.barrage.plugin.IBarrageView;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;

import java.util.List;

/**
 * The room's comment list, inflated from its stub: the live's barrage plugin fills it (its loaded
 * page, then what comes in and what the user sends); it scrolls to the newest on request and hides
 * while the viewer has comments turned off.
 */
public class BarrageListPlugin extends BasePlugin2 implements IBarrageView {
    public final ViewStub stub;
    public final IBarragePlugin barragePlugin;
    public final boolean portrait;
    public RecyclerView listView;
    public BarrageListController adapter;

    public BarrageListPlugin(ViewStub stub, IBarragePlugin barragePlugin, boolean portrait) {
        this.stub = stub;
        this.barragePlugin = barragePlugin;
        this.portrait = portrait;
    }

    @Override
    public void onCreate() {
        // A ViewStub leaves its parent once inflated, so a second onCreate returns here. So does a
        // missing stub. In both cases listView and adapter keep their old values, or stay null.
        if (stub == null || stub.getParent() == null) {
            return;
        }
        listView = (RecyclerView) stub.inflate();
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext()));
        adapter = new BarrageListController(listView);
        // The text row factory is set before the list gets its adapter, so every row created later
        // can use it.
        BarrageListConfigurator.configure(adapter, listView.getContext());
        listView.setAdapter(adapter);
        // The plugin registers only after adapter exists. The IBarrageView methods below use
        // adapter without a null check, so they rely on this order.
        if (barragePlugin != null) {
            barragePlugin.addBarrageView(this);
            barragePlugin.getCommentList(this, true);
        }
        updateVisibility();
    }

    @Override
    public void onDestroy() {
        // Only the registration is undone; listView and adapter are kept.
        if (barragePlugin != null) {
            barragePlugin.removeBarrageView(this);
        }
    }

    @Override
    public void onEvent(Event event, Object data) {
        // This check also covers a stub that was never inflated, because adapter is then still
        // null.
        if (isDetached() || adapter == null) {
            return;
        }
        if (event == Event.UI_BARRAGE_LIST_SCROLL_TO_END) {
            scrollToEnd();
        } else if (event == Event.UI_BARRAGE_LIST_VISIBILITY_UPDATE || event == Event.UI_VISIBILITY_CHANGE) {
            updateVisibility();
        }
    }

    public final void updateVisibility() {
        PlayerData data = loadPlayerData();
        // Comments are hidden only when the switch is explicitly false. With no player data, or a
        // null switch value, the list stays visible.
        boolean on = data == null || !Boolean.FALSE.equals(data.barrageSwitch.getValue());
        listView.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    public final void scrollToEnd() {
        // An empty list would give position -1, so nothing scrolls. With 5 items the list scrolls
        // to position 4.
        if (adapter.getItemCount() > 0) {
            listView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void updateItem(IBarrageData data) {
        // A negative position means the comment is not in the list, and the update is dropped.
        int position = adapter.findPosition(data.getId());
        if (position >= 0) {
            adapter.updateItem(position, data);
        }
    }

    @Override
    public void addBarrage(List<IBarrageData> data, boolean replace) {
        // A replace starts from an empty list. handleDegrade in BarragePluginBase relies on this,
        // sending an empty list with replace set to empty each view.
        if (replace) {
            adapter.clear();
        }
        adapter.addData(data, 0, null);
        scrollToEnd();
    }

    @Override
    public void addBarrageOnPosition(IBarrageData data, int position, boolean top) {
        // A top insert always goes to position 0, and the given position is ignored.
        adapter.addItem(data, top ? 0 : position, null);
    }

    @Override
    public IBarrageData removeItem(long messageId) {
        // The numeric id is matched as text, so 42 looks for the id "42". An unknown id returns
        // null.
        int position = adapter.findPosition(String.valueOf(messageId));
        if (position < 0) {
            return null;
        }
        // The item is read before removal, because afterwards its position holds another item or
        // none.
        IBarrageData removed = adapter.getItem(position);
        adapter.removeItem(position);
        return removed;
    }
}
