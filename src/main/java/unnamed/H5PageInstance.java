package unnamed;

import com.alibaba.lightapp.runtime.miniapp.IMiniPageInstance;

import dingtalk.alipay.mobile.h5container.api.H5Page;

/** A page of a mini app run by the H5 container: the container's page. */
public class H5PageInstance implements IMiniPageInstance {
    private final H5Page h5Page;

    public H5PageInstance(H5Page h5Page) {
        this.h5Page = h5Page;
    }

    public H5Page getH5Page() {
        return h5Page;
    }
}
