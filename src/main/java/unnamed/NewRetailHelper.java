package unnamed;

import com.alibaba.android.oa.idl.OAIService;
import com.alibaba.android.oa.model.NewRetailObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A retail org's extra workbench tabs, as the server lists them (loaded with the orgs). */
public final class NewRetailHelper {
    private static final Map<Long, List<NewRetailObject>> TABS = new ConcurrentHashMap<>();

    private NewRetailHelper() {
    }

    /** Loads the org's tabs; waits for them (call off the main thread). */
    public static void load(final long orgId) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        ServiceLocator.get(OAIService.class).listRetailTabs(orgId, new RequestHandler<List<NewRetailObject>>() {
            @Override
            public void onSuccess(List<NewRetailObject> result) {
                TABS.put(orgId, result == null ? new ArrayList<NewRetailObject>() : new ArrayList<>(result));
                done.countDown();
            }

            @Override
            public void onException(String code, String reason) {
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
    }

    /** The org's extra tabs; none for an org that is not a retail org. */
    public static List<NewRetailObject> getRetailObjects(long orgId) {
        List<NewRetailObject> tabs = TABS.get(orgId);
        return tabs == null ? new ArrayList<NewRetailObject>() : new ArrayList<>(tabs);
    }
}
