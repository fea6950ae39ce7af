package com.alibaba.android.ding.widget.floatingwindow;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.ding.widget.floatingwindow.util.FloatingViewUtil;

import unnamed.DingNewFloatCreator;
import unnamed.FloatItemModel;
import unnamed.FloatViewManager;

/**
 * The float window of a reminder: the DING, task or meeting of the extra "float_item" (a
 * FloatItemModel) shows as its floating card (DingNewFloatCreator) on this page, kept by its DING
 * id in FloatViewManager until it is handled; the page closes with nothing to show.
 */
public class DingFloatActivity extends AppCompatActivity {
    public static final String EXTRA_FLOAT_ITEM = "float_item";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FloatItemModel item = (FloatItemModel) getIntent().getSerializableExtra(EXTRA_FLOAT_ITEM);
        if (item == null) {
            finish();
            return;
        }
        DingNewFloatCreator creator = new DingNewFloatCreator(item);
        creator.setShowType(FloatingViewUtil.ShowType.FLOAT);
        if (!creator.canShow()) {
            finish();
            return;
        }
        View card = creator.createFloatView(this);
        setContentView(card);
        FloatViewManager.getInstance().show(item.getDingId(), card);
    }
}
