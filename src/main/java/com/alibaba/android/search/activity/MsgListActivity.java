package com.alibaba.android.search.activity;

import android.widget.Toast;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/**
 * The page of the message search's results: the message search of the extras' keyword (and their
 * other search arguments, e.g. "cid" for one conversation).
 */
public class MsgListActivity extends DingtalkBaseActivity {
    /** Shows a tip about the search, such as a weak network. */
    public void showTips(String tips) {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.FrameLayout container = new android.widget.FrameLayout(this);
        container.setId(android.R.id.list);
        setContentView(container);
        if (savedInstanceState == null) {
            com.alibaba.android.search.fragment.MsgDetailSearchFragment results = new com.alibaba.android.search.fragment.MsgDetailSearchFragment();
            results.setArguments(getIntent().getExtras() != null ? new android.os.Bundle(getIntent().getExtras()) : new android.os.Bundle());
            getSupportFragmentManager().beginTransaction().add(container.getId(), results).commitNow();
        }
    }
}
