package unnamed;

import android.content.Context;

import java.util.List;

import com.alibaba.android.dingtalkui.popuplist.DtDropMenuAdapter;

/** The drop-down menu's older look: the same rows, titles only. */
public class LegacyDropMenuAdapter extends DtDropMenuAdapter {
    public LegacyDropMenuAdapter(Context context, List<MenuItem> items) {
        super(context, items);
    }

    @Override
    protected boolean showsIcon() {
        return false;
    }
}
