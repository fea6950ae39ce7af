/*
 * Opens the document editor pages through LauncherTest and checks how their fragments hold their
 * WebViews. The plain editor must place its wrapper as the container's first child and load the
 * document URL. WEDocInterface must see that wrapper as bound to the activity, with the activity
 * as root, until the fragment is removed. The editor's 48-pixel bottom padding must be dropped
 * while the keyboard is up. The cached editor, opened twice, must hand the same wrapper to the
 * second fragment and move it into that fragment's container.
 */
package com.alibaba.lightapp.runtime.fragment.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.alibaba.android.dingtalk.doc.WEDocInterface;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.runtimebase.doc.WebViewFragmentContainerInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** The document editor's web containers, from the launcher's document editor pages. */
@RunWith(RobolectricTestRunner.class)
public class DocEditorFragmentsTest {

    /**
     * The cast holds only for labels whose launcher entry starts a DocEditorActivity.
     */
    private static DocEditorActivity open(String label) {
        return (DocEditorActivity) LauncherTest.open(label);
    }

    @Test
    public void editorLoadsTheDocumentAndBindsItsWebView() {
        DocEditorActivity activity = open("Cards: document editor");
        DocEditorFragment editor = (DocEditorFragment) activity.fragment;
        ViewGroup container = editor.webViewContainer;
        assertSame(editor.getWebViewWrapper(), container.getChildAt(0));
        assertEquals("http://localhost/docs/d/1", shadowOf(editor.getWebViewWrapper()).getLastLoadedUrl());
        assertSame(editor.getWebViewWrapper(), WEDocInterface.getInstance().getBoundWebView(activity));
        assertTrue(WEDocInterface.getInstance().isActivityRoot(activity));
        // 48 is the padding with the keyboard down; the same value must come back after the
        // keyboard hides.
        assertEquals(48, container.getPaddingBottom());

        // the keyboard takes the bottom padding away and gives it back when it goes down
        WebViewFragmentContainerInterface.getInstance().notifyKeyBoardToggle(true);
        // The padding change is posted rather than applied at once, so the looper is moved 100 ms
        // forward before each check.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, container.getPaddingBottom());
        WebViewFragmentContainerInterface.getInstance().notifyKeyBoardToggle(false);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(48, container.getPaddingBottom());

        activity.getSupportFragmentManager().beginTransaction().remove(editor).commitNow();
        // Removing the fragment clears the binding, so getBoundWebView returns null for the
        // activity.
        assertEquals(null, WEDocInterface.getInstance().getBoundWebView(activity));
    }

    @Test
    public void cachedEditorReusesTheWebViewOfTheSameUrl() {
        DocEditorCacheFragment earlier = (DocEditorCacheFragment) open("Cards: cached document editor").fragment;
        DocEditorCacheFragment later = (DocEditorCacheFragment) open("Cards: cached document editor").fragment;
        // The second page gets the same wrapper instance, not a new one, and the static isCached
        // flag is then set.
        assertSame(earlier.getWebViewWrapper(), later.getWebViewWrapper());
        assertSame(later.webViewContainer, later.getWebViewWrapper().getParent());
        assertTrue(DocEditorCacheFragment.isCached);
    }
}
