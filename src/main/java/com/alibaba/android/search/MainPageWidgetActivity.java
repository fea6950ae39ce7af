package com.alibaba.android.search;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.fragment.MainPageWidgetFragment;
import com.alibaba.android.search.model.MainPageWidgetDataModel;

import unnamed.StringUtils;

/**
 * Hosts a main-page widget (extra intent_key_widget_data, a MainPageWidgetDataModel), as the main
 * page does; a widget that the user chose never to see again ("removed_card_" + app id + page in
 * pref_search_hub_card) is not shown.
 */
public class MainPageWidgetActivity extends DingtalkBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.list);
        setContentView(content);
        MainPageWidgetDataModel model = (MainPageWidgetDataModel) getIntent().getSerializableExtra("intent_key_widget_data");
        if (savedInstanceState != null || (model != null && isRemoved(model))) {
            return;
        }
        MainPageWidgetFragment widget = new MainPageWidgetFragment();
        widget.setDataModel(model);
        getSupportFragmentManager().beginTransaction().add(android.R.id.list, widget).commitNow();
    }

    boolean isRemoved(MainPageWidgetDataModel model) {
        return getSharedPreferences("pref_search_hub_card", Context.MODE_PRIVATE)
                .getBoolean(StringUtils.concat("removed_card_", model.appId, model.pageId), false);
    }
}
