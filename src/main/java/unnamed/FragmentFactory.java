package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.WMLPageModel;

/**
 * Makes the fragment of a mini-app page, with the page name in its arguments.
 */
public class FragmentFactory {
    public static Fragment createFragment(WMLAppManifest manifest, WMLPageModel page) {
        WMLBaseFragment fragment = new WMLBaseFragment();
        Bundle args = new Bundle();
        args.putString("pageName", page.getPageName());
        fragment.setArguments(args);
        return fragment;
    }
}
