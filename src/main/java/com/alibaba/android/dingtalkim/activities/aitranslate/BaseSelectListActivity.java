/*
 * Base screen for one list whose rows come from an adapter supplied by the subclass. onCreate sets
 * the subclass layout, then calls initIntent, initViews and initData in that order, so intent
 * values are read before the adapter is created, and data loads only once the list view and
 * adapter exist. Row taps are forwarded to the abstract onListItemClick.
 */
package com.alibaba.android.dingtalkim.activities.aitranslate;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.dingtalkim.IMBaseActivity;

import unnamed.CardViewIds;
import unnamed.SelectableItem;

public abstract class BaseSelectListActivity<ItemModel extends SelectableItem> extends IMBaseActivity {

    public ListView listView;
    public BaseSelectListAdapter<ItemModel> adapter;

    public abstract String getActivityTitle();

    public abstract int getContentLayoutId();

    public abstract BaseSelectListAdapter createAdapter();

    public abstract void onListItemClick(AdapterView parent, View view, int position, long id);

    public abstract void initIntent();

    public void initData() {

    }

    public void initViews() {
        if (this.mActionBar != null) {
            this.mActionBar.setTitle(getActivityTitle());
        }

        // The layout from getContentLayoutId must contain a ListView with this id, or the
        // setAdapter call below fails on a null view.
        listView = (ListView) findViewById(CardViewIds.select_list_view);
        adapter = createAdapter();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseSelectListActivity.this.onListItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutId());
        initIntent();
        initViews();
        initData();
    }

}
