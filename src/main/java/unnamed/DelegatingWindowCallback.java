/*
 * A base class for Window.Callback wrappers that passes every callback unchanged to the wrapped
 * delegate. A subclass overrides only the callbacks it wants to intercept and calls super to keep
 * the forwarding. With a null delegate, boolean callbacks return false, View and ActionMode
 * callbacks return null, and void callbacks do nothing. The delegate field is public and not
 * final, so it can be swapped after construction, and every later callback then goes to the new
 * target.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;

/**
 * 所有回调继续往上抛
 *
 */

public abstract class DelegatingWindowCallback implements Window.Callback {
    /**
     * Every forwarding method reads this field again on each call, so a replacement takes effect
     * at once.
     */
    public Window.Callback delegate;

    /**
     * A null delegate is accepted here, and each method then falls back to its default result.
     */
    public DelegatingWindowCallback(Window.Callback delegate) {
        this.delegate = delegate;

    }

    /**
     * With no delegate, false reports the key event as not handled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (delegate != null) {
            return delegate.dispatchKeyEvent(event);
        }

        return false;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (delegate != null) {
            return delegate.dispatchKeyShortcutEvent(event);
        }

        return false;
    }

    /**
     * Touch, trackball and generic motion events follow the same rule: they are forwarded when a
     * delegate exists and otherwise reported as not handled.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchTouchEvent(event);
        }

        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchTrackballEvent(event);
        }

        return false;
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchGenericMotionEvent(event);
        }

        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(event);
        }

        return false;
    }

    /**
     * Returning null asks the window to build its default panel view.
     */
    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        if (delegate != null) {
            return delegate.onCreatePanelView(featureId);
        }

        return null;
    }

    /**
     * Without a delegate, returning false means the panel menu is not displayed.
     */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (delegate != null) {
            return delegate.onCreatePanelMenu(featureId, menu);
        }

        return false;
    }

    /**
     * Returning false here also keeps the panel from being shown.
     */
    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (delegate != null) {
            return delegate.onPreparePanel(featureId, view, menu);
        }

        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (delegate != null) {
            return delegate.onMenuOpened(featureId, menu);
        }

        return false;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        if (delegate != null) {
            return delegate.onMenuItemSelected(featureId, item);
        }

        return false;
    }

    /**
     * Void callbacks such as this one, the focus change and the attach and detach calls are
     * silently dropped when there is no delegate.
     */
    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (delegate != null) {
            delegate.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (delegate != null) {
            delegate.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (delegate != null) {
            delegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (delegate != null) {
            delegate.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (delegate != null) {
            delegate.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (delegate != null) {
            delegate.onPanelClosed(featureId, menu);
        }
    }

    /**
     * With no delegate, false reports that no search was started.
     */
    @Override
    public boolean onSearchRequested() {
        if (delegate != null) {
            return delegate.onSearchRequested();
        }

        return false;
    }

    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback);
        }

        return null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeStarted(mode);
        }
    }

    /**
     * SearchEvent and this overload exist only from API 23, so the annotation marks it as never
     * called on older platforms.
     */
    @TargetApi(23)
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        if (delegate != null) {
            return delegate.onSearchRequested(searchEvent);
        }

        return false;
    }

    /**
     * This typed overload also exists only from API 23, and it returns null with no delegate, like
     * the older single-argument version.
     */
    @Nullable
    @TargetApi(23)
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback, type);
        }

        return null;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeFinished(mode);
        }
    }

    /**
     * Returns the current target, which may be null or may differ from the one passed to the
     * constructor.
     */
    public Window.Callback getDelegate() {
        return delegate;
    }
}
