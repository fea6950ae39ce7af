/*
 * Adapts the WebView's WebResourceRequest to the APWebResourceRequest interface by forwarding
 * every call to the wrapped request. When the wrapped request is null, the getters return null and
 * both flag checks return false.
 */
package unnamed

import android.net.Uri
import com.alibaba.alimei.cmail.widget.webview.APWebResourceRequest
import com.uc.webview.export.WebResourceRequest

class WebResourceRequestWrapper(request: WebResourceRequest?) : APWebResourceRequest {
    private val request: WebResourceRequest?;

    init {
        this.request = request;
    }

    override fun getMethod(): String? {
        return this.request?.getMethod();
    }

    override fun getRequestHeaders(): Map<String, String>? {
        return this.request?.getRequestHeaders();
    }

    override fun getUrl(): Uri? {
        return this.request?.getUrl();
    }

    override fun hasGesture(): Boolean {
        return this.request?.hasGesture() ?: false;
    }

    override fun isForMainFrame(): Boolean {
        return this.request?.isForMainFrame() ?: false;
    }

}
