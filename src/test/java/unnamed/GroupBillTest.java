/*
 * Calls the group bill API from the service manager. One shared list records each listener answer,
 * either as the formatted data or as "error " plus the code. While the default RedPacketInterface
 * is registered, creating a bill is refused with 101002. After an interface whose isAvailable
 * returns true is registered, a null bill is still refused, a filled bill answers its id and
 * status, a known bill gets a detail URL and an unknown one gets 101003. A plain
 * RedPacketInterface is registered again at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.aliaba.android.dingtalk.redpackets.base.RedPacketInterface;
import com.aliaba.android.dingtalk.redpackets.base.models.groupbill.CreateOpenGroupBillObject;
import com.alibaba.android.dingtalk.redpackets.rpc.IGroupBillApi;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Group bills through the module the app registers: refused while red packets are unavailable. */
@RunWith(RobolectricTestRunner.class)
public class GroupBillTest {
    /**
     * Every listener built by listener() writes here, so the last assertion sees all answers in
     * call order.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * show turns received data into the recorded string, while an error is recorded as "error "
     * followed by its code.
     */
    private <T> ApiEventListener<T> listener(java.util.function.Function<T, String> show) {
        return new ApiEventListener<T>() {
            @Override
            public void onDataReceived(T data) {
                answers.add(show.apply(data));
            }

            @Override
            public void onException(String code, String reason) {
                answers.add("error " + code);
            }
        };
    }

    @Test
    public void billOpensAndItsDetailUrlFollowsOnlyWhenAvailable() {
        IGroupBillApi api = ServiceManager.getInstance().getService(IGroupBillApi.class);
        CreateOpenGroupBillObject bill = new CreateOpenGroupBillObject();
        bill.cid = "c1";
        bill.title = "lunch";
        api.createOpenGroupBill(bill, listener(r -> r.billId));
        // This refusal is recorded at once, before any looper idle.
        assertEquals(List.of("error 101002"), answers);

        ServiceManager.getInstance().registerService(RedPacketInterface.class, new RedPacketInterface() {
            @Override
            public boolean isAvailable() {
                return true;
            }
        });
        // A null bill is refused with the same code even when red packets are available.
        api.createOpenGroupBill(null, listener(r -> r.billId));
        api.createOpenGroupBill(bill, listener(r -> r.billId + " " + r.status));
        // The successful answers arrive only after the main looper runs.
        ShadowLooper.idleMainLooper();
        GroupBillDetailRequest detail = new GroupBillDetailRequest();
        detail.billId = "bill1";
        api.getGroupBillDetailUrl(detail, listener(url -> url));
        GroupBillDetailRequest missing = new GroupBillDetailRequest();
        missing.billId = "nope";
        api.getGroupBillDetailUrl(missing, listener(url -> url));
        ShadowLooper.idleMainLooper();
        // The expected order is two refusals, the created bill's id with status UNPAID, the detail
        // URL carrying billId=bill1, and 101003 for the unknown id "nope".
        assertEquals(List.of("error 101002", "error 101002", "bill1 UNPAID",
                "dingtalk://dingtalkclient/page/groupbill?billId=bill1", "error 101003"), answers);
        // Registers a plain RedPacketInterface again in place of the always-available one.
        ServiceManager.getInstance().registerService(RedPacketInterface.class, new RedPacketInterface());
    }
}
