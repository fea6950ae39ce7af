package unnamed;

import com.alibaba.lightapp.runtime.home.navbar.NavBarListener;

import dingtalk.alipay.mobile.h5container.api.H5Page;

/** The home container that hosts a tab's page: it holds the listener of its navigation bar, its context and the tab's H5 page. */
public interface NuvaHomeHost {
    void setNavBarListener(NavBarListener listener);

    Object getNuvaContext();

    void attachH5Page(H5Page page);
}
