// Stand-in for the Windmill mini-app container (outside code): the fragment that shows a mini-app
// page; no JS engine renders into it here.
package com.taobao.windmill.bundle.container.router;

import androidx.fragment.app.Fragment;

import com.taobao.windmill.bundle.container.core.WMLAppManifest;

public class WMLBaseFragment extends Fragment {
    private WMLAppManifest appManifest;

    public void setAppManifest(WMLAppManifest appManifest) {
        this.appManifest = appManifest;
    }
}
