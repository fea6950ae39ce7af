/*
 * Opens the translation-language page through the launcher and checks its title, its four rows and
 * which row carries the check mark. It then taps a row and reads back the result the page finishes
 * with.
 */
package com.alibaba.android.dingtalkim.activities.aitranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.rimet.LauncherTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list of translation languages ("IM: translation language", English checked). */
@RunWith(RobolectricTestRunner.class)
public class TranslateLanguageSelectActivityTest {

    @Test
    public void theCurrentLanguageIsCheckedAndATappedOneIsGivenBack() {
        TranslateLanguageSelectActivity page = (TranslateLanguageSelectActivity) LauncherTest.open("IM: translation language");
        assertEquals("Translate into", page.getSupportActionBar().getTitle().toString());
        assertEquals(4, page.listView.getAdapter().getCount());
        // getView with a null convertView builds a fresh row for position 1, and that row's tag is
        // the holder the adapter keeps the title and mark views in.
        BaseSelectListAdapter.LocaleItemHolder english = (BaseSelectListAdapter.LocaleItemHolder)
                page.listView.getAdapter().getView(1, null, page.listView).getTag();
        assertEquals("English", english.titleView.getText().toString());
        assertEquals(View.VISIBLE, english.selectedView.getVisibility());
        BaseSelectListAdapter.LocaleItemHolder japanese = (BaseSelectListAdapter.LocaleItemHolder)
                page.listView.getAdapter().getView(2, null, page.listView).getTag();
        assertEquals("Japanese", japanese.titleView.getText().toString());
        // an unchecked row keeps the mark's room
        assertEquals(View.INVISIBLE, japanese.selectedView.getVisibility());

        // Position 2 is the Japanese row checked above, so the click should set RESULT_OK with its
        // code ja under intent_key_language and then close the page.
        page.listView.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("ja", shadowOf(page).getResultIntent().getStringExtra("intent_key_language"));
        assertTrue(page.isFinishing());
    }
}
