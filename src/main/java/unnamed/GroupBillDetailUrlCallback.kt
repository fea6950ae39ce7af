/*
 * Passes the detail-URL string from the group-bill RPC through unchanged, null included.
 */
package unnamed

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener

class GroupBillDetailUrlCallback(
    val listener: ApiEventListener<String>,
    delegate: ApiEventListener<String>
) : ApiConvertCallback<String, String>(delegate) {
    override fun convertDo(result: String?): String? {
        return result
    }
}
