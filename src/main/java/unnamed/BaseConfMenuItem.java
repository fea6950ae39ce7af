package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

/** A menu item of the running meeting: what it shows, whether it is offered, and what a tap does. */
public abstract class BaseConfMenuItem {

    public abstract ConfMenuData getData(IConfSession session);

    public abstract boolean available(IConfSession session);

    public abstract void handleAction(IConfSession session, Context ctx, AbstractTeleConfView.InitContext hostViewContext);
}
