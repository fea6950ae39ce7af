package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.WMLPageModel;

import java.util.List;

/**
 * Moves between the pages of a mini-app in an activity; T names a page on the stack.
 */
public abstract class PageNavigatorBase<T> {
    public final Activity activity;
    public final FragmentManager fragmentManager;
    public final WMLAppManifest appManifest;

    public PageNavigatorBase(Activity activity, FragmentManager fragmentManager, WMLAppManifest appManifest) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.appManifest = appManifest;
    }

    public abstract boolean navigateTo(WMLPageModel page);

    public abstract boolean redirectTo(WMLPageModel page);

    public abstract List<T> getPageStack();
}
