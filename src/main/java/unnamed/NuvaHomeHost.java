package unnamed;

import com.alibaba.lightapp.runtime.home.navbar.NavBarListener;

/** The home container that hosts a tab's page and holds the listener of its navigation bar. */
public interface NuvaHomeHost {
    void setNavBarListener(NavBarListener listener);
}
