/*
 * Subclass of XMPushService.j built with a type code; b() passes the stored owner to
 * BindStatsHandler.handleBindStats and a() returns a fixed label.
 */
package unnamed;

import com.xiaomi.push.service.XMPushService;

public class BindStatsTask extends XMPushService.j {
    public final BindStatsHandler owner;

    public BindStatsTask(BindStatsHandler owner, int type) {
        super(type);
        this.owner = owner;
    }

    @Override
    public String a() {
        return "Handling bind stats";
    }

    @Override
    public void b() {
        BindStatsHandler.handleBindStats(owner);
    }
}
