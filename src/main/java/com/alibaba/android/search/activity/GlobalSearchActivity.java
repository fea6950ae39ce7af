/*
 * onCreate picks one page for the search_result slot from the extras: the legacy public-group
 * page, a single-group section, or the search shell. Each choice first reuses the fragment that
 * the fragment manager restored after recreation, so a second page is never stacked in the slot.
 * It then attaches a watcher to the keyword box that forwards every edit to whichever page was
 * chosen. Only one of the three page fields is set in a given onCreate.
 */
package com.alibaba.android.search.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.fragment.BaseSearchFragment;
import com.alibaba.android.search.fragment.ContactDetailSearchFragment;
import com.alibaba.android.search.fragment.ExternalContactDetailSearchFragment;
import com.alibaba.android.search.fragment.FunctionDetailSearchFragment;
import com.alibaba.android.search.fragment.ExternalContactOrgDetailSearchFragment;
import com.alibaba.android.search.fragment.GlobalSearchFragment;
import com.alibaba.android.search.fragment.GroupDetailSearchFragment;
import com.alibaba.android.search.fragment.LightAppDetailSearchFragment;
import com.alibaba.android.search.fragment.MsgDetailSearchFragment;
import com.alibaba.android.search.fragment.PublicGroupDetailSearchFragment;
import com.alibaba.android.search.fragment.SearchContainerFragment;
import com.alibaba.android.search.fragment.SearchHomepageFragment;

import unnamed.SearchIds;
import unnamed.SearchLayouts;

/**
 * The global search: a keyword box over the search shell (SearchContainerFragment), which shows
 * the homepage while there is no keyword and the result page (GlobalSearchFragment, with the All
 * page of the keyword's results) otherwise. With the extra
 * intent_key_search_group_type (a SearchGroupType value: people, my groups, public groups, the external contacts or orgs of an
 * org, the app's functions, or the mini apps) it is the
 * search page of that one group instead; with intent_key_search_legacy, the older public-group
 * page. Each change of the keyword searches again; the other
 * extras go to the page as its arguments.
 */
public class GlobalSearchActivity extends DingtalkBaseActivity {
    /**
     * Only one of these three fields is set. The keyword watcher checks legacyPage, then
     * container, and otherwise falls back to section.
     */
    private SearchContainerFragment container;
    private BaseSearchFragment section;
    private com.alibaba.android.search.old.fragment.PublicGroupDetailSearchFragment legacyPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SearchLayouts.activity_global_search);
        // The copied Bundle becomes the pages' arguments. With no extras it is empty, and the
        // shell branch runs.
        Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        // After recreation the manager has already re-added the earlier page. Taking it here keeps
        // the slot to one fragment.
        Object restored = getSupportFragmentManager().findFragmentById(SearchIds.search_result);
        if (args.getBoolean("intent_key_search_legacy")) {
            if (restored instanceof com.alibaba.android.search.old.fragment.PublicGroupDetailSearchFragment) {
                legacyPage = (com.alibaba.android.search.old.fragment.PublicGroupDetailSearchFragment) restored;
                // A restored legacy page gets the same setUseSimpleList(true) call as a new one.
                legacyPage.setUseSimpleList(true);
            } else {
                legacyPage = new com.alibaba.android.search.old.fragment.PublicGroupDetailSearchFragment();
                legacyPage.setUseSimpleList(true);
                // The keyword comes straight from the "keyword" extra and may be null.
                legacyPage.setKeyword(args.getString("keyword"));
                legacyPage.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(SearchIds.search_result, legacyPage).commitNow();
            }
        } else if (args.containsKey("intent_key_search_group_type")) {
            if (restored instanceof BaseSearchFragment) {
                section = (BaseSearchFragment) restored;
            } else {
                section = createSection(args.getInt("intent_key_search_group_type"));
                section.setArguments(args);
                getSupportFragmentManager().beginTransaction().add(SearchIds.search_result, section).commitNow();
            }
        } else if (restored instanceof SearchContainerFragment) {
            container = (SearchContainerFragment) restored;
        } else {
            // The first factory builds the result page from a copy of the bundle it is handed plus
            // the shell's current keyword, which GlobalSearchFragment reads as its "keyword"
            // argument. The second factory builds the homepage and ignores its bundle.
            container = new SearchContainerFragment((shell, bundle) -> {
                Bundle resultArgs = new Bundle(bundle);
                resultArgs.putString("keyword", shell.keyword);
                GlobalSearchFragment results = new GlobalSearchFragment();
                results.setArguments(resultArgs);
                return results;
            }, bundle -> new SearchHomepageFragment());
            container.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(SearchIds.search_result, container).commitNow();
        }
        EditText keywordBox = (EditText) findViewById(SearchIds.search_keyword);
        keywordBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit, including clearing the box, sends the whole current text. The target is
            // the one page field that onCreate set.
            @Override
            public void afterTextChanged(Editable s) {
                if (legacyPage != null) {
                    legacyPage.onKeywordChanged(s.toString());
                } else if (container != null) {
                    container.setKeyword(s.toString());
                } else {
                    // This branch is reached only when the group-type branch ran, which always
                    // sets section.
                    section.searchByKeyword(s.toString());
                }
            }
        });
    }

    /**
     * Group codes are enum ordinals. For example, 5 is LIGHT_APP and gives
     * LightAppDetailSearchFragment, while 4 (MY_GROUP) matches no test and falls through to the
     * default.
     */
    static BaseSearchFragment createSection(int groupType) {
        if (groupType == SearchGroupType.LIGHT_APP.getValue()) {
            return new LightAppDetailSearchFragment();
        }
        if (groupType == SearchGroupType.FUNCTION.getValue()) {
            return new FunctionDetailSearchFragment();
        }
        if (groupType == SearchGroupType.CONTACT.getValue()) {
            return new ContactDetailSearchFragment();
        }
        if (groupType == SearchGroupType.EXTERNAL_CONTACT.getValue()) {
            return new ExternalContactDetailSearchFragment();
        }
        if (groupType == SearchGroupType.EXTERNAL_ORG.getValue()) {
            return new ExternalContactOrgDetailSearchFragment();
        }
        if (groupType == SearchGroupType.MSG.getValue()) {
            return new MsgDetailSearchFragment();
        }
        if (groupType == SearchGroupType.PUBLIC_GROUP.getValue()) {
            return new PublicGroupDetailSearchFragment();
        }
        // Every code not tested above ends here, including ALL, RECOMMEND, ASSURE, MY_GROUP, MAIL
        // and DEPT.
        return new GroupDetailSearchFragment();
    }
}
