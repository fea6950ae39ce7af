package com.alibaba.android.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.fragment.BaseSearchFragment;
import com.alibaba.android.search.fragment.GroupDetailSearchFragment;
import com.alibaba.android.search.fragment.LightAppDetailSearchFragment;

import unnamed.SearchIds;
import unnamed.SearchLayouts;

/**
 * The search page of one result group (extra intent_key_search_group_type, a SearchGroupType
 * value: my groups, or the mini apps): a keyword box over the group's detail section. Each change of the keyword searches
 * again; the other extras go to the section as its arguments.
 */
public class GlobalSearchActivity extends DingtalkBaseActivity {
    private BaseSearchFragment section;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SearchLayouts.activity_global_search);
        if (savedInstanceState == null) {
            section = createSection(getIntent().getIntExtra("intent_key_search_group_type", SearchGroupType.MY_GROUP.getValue()));
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            section.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(SearchIds.search_result, section).commitNow();
        } else {
            section = (BaseSearchFragment) getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        }
        EditText keywordBox = (EditText) findViewById(SearchIds.search_keyword);
        keywordBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                section.searchByKeyword(s.toString());
            }
        });
    }


    static BaseSearchFragment createSection(int groupType) {
        if (groupType == SearchGroupType.LIGHT_APP.getValue()) {
            return new LightAppDetailSearchFragment();
        }
        return new GroupDetailSearchFragment();
    }
}
