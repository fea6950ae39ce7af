/*
 * Forwards a URI to WalletInterface only when its path exactly matches one of five listed paths;
 * any other URI returns false so other handling can take over.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.wallet.base.WalletInterface;

import java.util.Arrays;
import java.util.List;

public class WalletUrlHandler extends BaseUrlHandler {
    public static final List<String> paths = Arrays.asList(
            "/page/paycode",            // 付款码
            "/page/paycodeManage",      // 付款码管理
            "/page/dingbadge",          // 钉徽
            "/action/bindAlipay",       // 绑定支付宝
            "/action/unbindAlipay"      // 解绑支付宝
    );


    @Override
    public boolean handleWalletUri(@NonNull Activity activity, @NonNull Uri uri) {
        // Matching is exact and case-sensitive on the path alone, so "/page/paycode/" is rejected,
        // while the query string is ignored. A null path matches nothing, since the list holds no
        // nulls.
        if (paths.contains(uri.getPath())) {
            return WalletInterface.getInstance().handleUri(activity, uri);
        }

        return false;
    }
}
