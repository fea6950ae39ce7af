package unnamed;

import com.alibaba.lightapp.runtime.miniapp.IMiniAppInstance;

/** A mini app that is told the home container's context that it runs in. */
public class NuvaAwareMiniAppInstance implements IMiniAppInstance {
    private Object nuvaContext;

    public void setNuvaContext(Object context) {
        nuvaContext = context;
    }
}
