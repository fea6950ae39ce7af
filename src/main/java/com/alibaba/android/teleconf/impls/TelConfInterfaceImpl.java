package com.alibaba.android.teleconf.impls;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.dingtalk.telebase.TelConfInterface;

/**
 * The conference module's facade: it answers from the meeting engine's current meeting; what it
 * does not override keeps the facade's defaults.
 */
public class TelConfInterfaceImpl extends TelConfInterface {

    /** A meeting is current and has not ended. */
    @Override
    public boolean isInConf() {
        IConfSession session = ConfEngine.getInstance().getCurrentSession();
        return session != null && session.getState() != IConfSession.ConfState.Ended;
    }
}
