/*
 * Supplies the large-screen collaboration page by creating a TelCollaborativeFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.alibaba.android.teleconf.mozi.largescreen.ICollaborativeDocFragmentFactory;
import com.alibaba.android.teleconf.mozi.v3.conf.collaborative.TelCollaborativeFragment;

/** The collaboration's document page of the large screen: TelCollaborativeFragment. */
public class CollaborativeDocFragmentFactory implements ICollaborativeDocFragmentFactory {
    @Override
    public Fragment create() {
        // Each call makes a new instance, so callers never get the same fragment twice.
        return new TelCollaborativeFragment();
    }
}
