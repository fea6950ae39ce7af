package com.alibaba.android.teleplugin.home.video;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * Hosts the meetings home plugin ("tele_conf_home_fragment") as a page of its own; the fragment is
 * built as the plugin registry builds it and told, by its "source" argument, that an activity holds it.
 */
public class ConfHomeActivity extends DingtalkBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.primary);
        setContentView(content);
        if (savedInstanceState != null) {
            return;
        }
        ConfHomeFragment fragment = new ConfHomeFragment$$Impl();
        Bundle args = new Bundle();
        args.putBoolean("source", true);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(content.getId(), fragment).commitNow();
    }
}
