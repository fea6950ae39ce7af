/*
 * Switches tab pages inside one activity by showing or adding fragments tagged with the page name
 * and hiding the previous one. Each switch is recorded both on the fragment back stack and in
 * pageNames. navigateTo does the switch; redirectTo first undoes the latest switch and then calls
 * navigateTo, so it replaces the top page. The list and the back stack must move together, since
 * redirectTo pops one entry from each.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.WMLPageModel;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageNavigator extends PageNavigatorBase<String> {

    /**
     * Page names in navigation order, last one on top; a page revisited later is added again, so
     * names can repeat.
     */
    public ArrayList<String> pageNames = new ArrayList<>();
    public Fragment currentFragment;

    public FragmentPageNavigator(Activity activity, FragmentManager fragmentManager, WMLAppManifest appManifest) {
        super(activity, fragmentManager, appManifest);
    }

    @Override
    public boolean navigateTo(WMLPageModel tabPage) {
        Fragment fragment = fragmentManager.findFragmentByTag(tabPage.getPageName());
        // Skips the transaction when the target is already shown, so no back-stack entry or name
        // is added.
        if (currentFragment != null && currentFragment == fragment) {
            return true;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment != null) {
            transaction.show(fragment).addToBackStack(null);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.commitAllowingStateLoss();
            pageNames.add(tabPage.getPageName());
            this.currentFragment = fragment;
            return true;
        } else {
            fragment = FragmentFactory.createFragment(appManifest, tabPage);
            if (fragment instanceof WMLBaseFragment) {
                ((WMLBaseFragment) fragment).setAppManifest(appManifest);
            }
            // The tag is the page name, which is how later calls find this fragment again.
            transaction.add(ViewIds.tab_page_container, fragment, tabPage.getPageName()).addToBackStack(null);
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.commitAllowingStateLoss();
            pageNames.add(tabPage.getPageName());
            this.currentFragment = fragment;
            return true;
        }
    }

    @Override
    public boolean redirectTo(WMLPageModel tabPage) {
        Fragment tmpFragment;
        int size = pageNames.size();
        // Example: names [A, B] and redirect to C pops B's entry, sets currentFragment to the
        // fragment tagged A, then navigateTo gives [A, C].
        if (size > 0) {
            if (size == 1) {
                fragmentManager.popBackStackImmediate();
                pageNames.remove(size - 1);
                currentFragment = null;
            } else {
                fragmentManager.popBackStackImmediate();
                pageNames.remove(size - 1);

                String lastPageName = pageNames.get(pageNames.size() - 1);
                tmpFragment = !TextUtils.isEmpty(lastPageName) ? fragmentManager.findFragmentByTag(lastPageName) : null;
                currentFragment = tmpFragment;
            }
        }
        navigateTo(tabPage);
        return true;
    }

    @Override
    public List<String> getPageStack() {
        return pageNames;
    }
}
