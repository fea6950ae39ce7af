/*
 * Shows a fixed list of four language codes through the base select-list activity, checks the code
 * passed in the intent, and returns the tapped code as the result. initIntent reads the current
 * code into selectedCode, and the adapter's isItemSelected compares each row with it. A tap stores
 * the new code, refreshes the list and finishes with RESULT_OK.
 */
package com.alibaba.android.dingtalkim.activities.aitranslate;

import android.content.Intent;
import android.widget.AdapterView;
import android.view.View;

import com.alibaba.android.rimet.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectableItem;
import unnamed.TranslateLanguageHelper;

/**
 * The list of the languages that messages are translated into: the language in the extra
 * "intent_key_language" is checked, and a tapped one is given back as the result (same extra).
 */
public class TranslateLanguageSelectActivity extends BaseSelectListActivity<TranslateLanguageSelectActivity.LanguageItem> {
    public static final String EXTRA_LANGUAGE = "intent_key_language";
    /** The languages offered, by code. */
    private static final String[] CODES = {"zh", "en", "ja", "ko"};

    /** A language of the list, by its code. */
    public static class LanguageItem implements SelectableItem {
        public final String code;

        public LanguageItem(String code) {
            this.code = code;
        }
    }

    public String selectedCode;

    @Override
    public String getActivityTitle() {
        return getString(R.string.im_translate_language_title);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_select_list;
    }

    @Override
    public BaseSelectListAdapter createAdapter() {
        BaseSelectListAdapter<LanguageItem> languages = new BaseSelectListAdapter<LanguageItem>(this) {
            @Override
            public String getItemLabel(LanguageItem item) {
                // The label is looked up from the code through the helper's string resource; the
                // item stores only the code.
                return getString(TranslateLanguageHelper.getNameResId(item.code));
            }

            @Override
            public boolean isItemSelected(LanguageItem item) {
                // Calling equals on item.code keeps this false, rather than throwing, when no
                // language was passed and selectedCode is null.
                return item.code.equals(selectedCode);
            }
        };
        List<LanguageItem> items = new ArrayList<>();
        for (String code : CODES) {
            items.add(new LanguageItem(code));
        }
        languages.setItems(items);
        return languages;
    }

    @Override
    public void onListItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes the adapter's items, which were built from CODES in order.
        LanguageItem item = (LanguageItem) adapter.getItem(position);
        selectedCode = item.code;
        adapter.notifyDataSetChanged();
        // The code goes back under the same extra it came in by, so the caller reads it with
        // EXTRA_LANGUAGE.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_LANGUAGE, item.code));
        finish();
    }

    @Override
    public void initIntent() {
        // Null when the caller passed no language; then no row is checked.
        selectedCode = getIntent().getStringExtra(EXTRA_LANGUAGE);
    }
}
