package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * Makes the extension views of a call page (its title's and its content's). No extension is
 * registered in this app, so it makes none and the page keeps its own views.
 */
public final class TeleExtensionViewFactory {
    public View createTitleView(Activity activity, Fragment fragment, ViewGroup titleBar, FragmentManager fragmentManager, IConfSession session, boolean audio) {
        return null;
    }

    public View createContentView(Activity activity, ViewGroup root) {
        return null;
    }
}
