package com.alibaba.lightapp.runtime.fragment.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** The document editor's web containers, as a page of the app adds them with their arguments. */
@RunWith(RobolectricTestRunner.class)
public class DocEditorFragmentsTest {

    private static <T extends DocEditorBaseFragment> T open(AppCompatActivity activity, T fragment, String url, int bottomPadding) {
        Bundle args = new Bundle();
        args.putString(DocEditorBaseFragment.KEY_URL, url);
        args.putBoolean(DocEditorBaseFragment.KEY_IS_ROOT, true);
        args.putInt(DocEditorBaseFragment.KEY_BOTTOM_PADDING, bottomPadding);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void editorLoadsTheDocumentAndBindsItsWebView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocEditorFragment editor = open(activity, new DocEditorFragment(), "https://docs.example/d/1", 48);
        ViewGroup container = editor.webViewContainer;
        assertSame(editor.getWebViewWrapper(), container.getChildAt(0));
        assertEquals("https://docs.example/d/1", shadowOf(editor.getWebViewWrapper()).getLastLoadedUrl());
        assertSame(editor.getWebViewWrapper(), WEDocInterface.getInstance().getBoundWebView(activity));
        assertTrue(WEDocInterface.getInstance().isActivityRoot(activity));
        assertEquals(48, container.getPaddingBottom());

        // the keyboard takes the bottom padding away and gives it back when it goes down
        WebViewFragmentContainerInterface.getInstance().notifyKeyBoardToggle(true);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, container.getPaddingBottom());
        WebViewFragmentContainerInterface.getInstance().notifyKeyBoardToggle(false);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(48, container.getPaddingBottom());

        activity.getSupportFragmentManager().beginTransaction().remove(editor).commitNow();
        assertEquals(null, WEDocInterface.getInstance().getBoundWebView(activity));
    }

    @Test
    public void cachedEditorReusesTheWebViewOfTheSameUrl() {
        AppCompatActivity first = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocEditorCacheFragment earlier = open(first, new DocEditorCacheFragment(), "https://docs.example/d/2", 0);
        AppCompatActivity second = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocEditorCacheFragment later = open(second, new DocEditorCacheFragment(), "https://docs.example/d/2", 0);
        assertSame(earlier.getWebViewWrapper(), later.getWebViewWrapper());
        assertSame(later.webViewContainer, later.getWebViewWrapper().getParent());
        assertTrue(DocEditorCacheFragment.isCached);
    }
}
