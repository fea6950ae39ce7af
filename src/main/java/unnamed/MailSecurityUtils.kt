/*
 * Decides whether a link tapped in mail opens straight away or first needs the user's
 * confirmation. handleUrlJump checks the link's host against three sources in turn and stops at
 * the first hit: the built-in whitelistPattern, a pattern from
 * AccountModeHelper.getConfigWhiteDomain, and FriendDomainManager for the given account name. A
 * matched host is opened through MainModuleInterface.openDeepLink. An unmatched host gets a dialog
 * whose continue button calls continueVisit, which opens the same link.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View
import com.alibaba.alimei.mail.account.MailDialogManager
import com.alibaba.dingtalk.launcherbase.MainModuleInterface
import java.util.regex.Pattern

object MailSecurityUtils {
    /**
     * Matches a host that is one of the listed domains or any subdomain of one. The leading group
     * needs a dot or the start of the string before the domain, and the trailing $ ties the domain
     * to the end of the host. With a listed domain d.com, both d.com and a.d.com match, while
     * xd.com and d.com.x.org do not.
     */
    const val whitelistPattern = "(\\.|^)(((aliloan|taobao|tmall|aliyun|alipay|alibaba|1688|alibaba-inc|antfin-inc|cainiao|cainiao-inc|dingtalk|alisoft|alimama|aliimg|alicdn|taobaocdn|alibado|huanqiu|globaltimes|kitco|export-entreprises)\\.(com|net|org|com\\.cn))" +
            "|(lwurl\\.to)|(yunos-inc\\.com)|(koubei\\.(com|net|org))" +
            "|(aliexpress\\.(com|net|org))|(net\\.cn)" +
            "|(zhifubao\\.com)|(zhifu\\.com)|(ba\\.hichina\\.com)|(gein\\.cn)" +
            "|(yahoo\\.(com|com\\.cn))" +
            "|(alixueyuan\\.net)|(atatech\\.org)|(alisoft-inc\\.com)|(aliyun-inc\\.com)|(aliway\\.com)" +
            "|((iportal|fis|baoxiao|cg|hx)\\.alibabacorp\\.com)" +
            "|(club\\.alibabatech\\.org)|(taopiaopiao\\.com)" +
            "|(docs\\.antfin\\.com)|(yuque\\.antfin\\.com)|(baiyan\\.alipay\\.com)" +
            "|(baiyan\\.antfin\\.com)|(baiyan\\.antgroup\\.com)" +
            "|(zskothers\\.amap\\.com))$"

    private const val TAG = "MailSecurityUtils"

    /**
     * 处理链接跳转
     */
    @JvmStatic
    fun handleUrlJump(context: Context?, accountName: String?, uri: Uri?): Boolean {
        // A null context or uri, or a context that is not an Activity, returns false. The Activity
        // check lets the later casts for openDeepLink and the dialog succeed.
        if (context == null) {
            Logger4.info(TAG, "handleUrlJump fail for context null")
            return false
        }
        if (uri == null) {
            Logger4.info(TAG, "handleUrlJump fail for uri null")
            return false
        }
        if (context !is Activity) {
            Logger4.info(TAG, "handleUrlJump fail for context is not activity")
            return false
        }
        try {
            val host = uri.host
            if (host == null) {
                Logger4.info(TAG, "handleUrlJump fail for host null, uri: $uri")
                return false
            }
            // find() is enough here because whitelistPattern carries its own anchors.
            var isMatch = Pattern.compile(whitelistPattern)
                .matcher(host).find()
            Logger4.info(TAG, "uri: $uri, is first match: $isMatch")
            if (!isMatch) {
                // The configured pattern is used as given with find(), so unless it anchors itself
                // it matches anywhere inside the host. An empty or null value leaves isMatch
                // false. An invalid expression throws from Pattern.compile, lands in the catch
                // below and makes the method return false.
                val configWhiteDomain = AccountModeHelper.getConfigWhiteDomain()
                if (!TextUtils.isEmpty(configWhiteDomain)) {
                    isMatch = Pattern.compile(configWhiteDomain)
                        .matcher(host).find()
                }
                Logger4.info(
                    TAG,
                    "uri: $uri, configWhiteDomain: $configWhiteDomain, is second match: $isMatch"
                )
            }
            if (!isMatch) {
                // A null answer counts as no match.
                isMatch = FriendDomainManager.getInstance().isFriendDomain(host, accountName) ?: false
                Logger4.info(TAG, "ismatch friend domain: $isMatch")
            }
            if (!isMatch) {
                // The URI is HTML-encoded before it goes into the markup, so characters such as <
                // or & in the link show as text and are not parsed by Html.fromHtml. The stop
                // button gets no handler.
                MailDialogManager.getInstance().showConfirmDialog(
                    context,
                    context.getString(AppResources.dt_cmail_visit_out_site),
                    Html.fromHtml(
                        String.format(
                            "<div class=\"e_d_content_wrap e_l_component_wrap\">\n" +
                                    "    <div class=\"e_fc_tab\" style=\"word-break: break-all;line-height: 20px; overflow-y: auto;max-height: 68px;\">\n" +
                                    "        %s\n" +
                                    "    </div>\n" +
                                    "    <div class=\"e_fs14\" style=\"padding: 20px 0;line-height: 20px\" data-spm-anchor-id=\"0.0.0.i2.4c972884lMpTNm\">\n" +
                                    "        %s\n" +
                                    "    </div>\n" +
                                    "    <div class=\"e_fc_label\" style=\"line-height: 20px\">\n" +
                                    "        %s\n" +
                                    "    </div>\n" +
                                    "</div>",
                            TextUtils.htmlEncode(uri.toString()),
                            context.getString(AppResources.dt_cmail_visit_out_site_desc1),
                            context.getString(AppResources.dt_cmail_visit_out_site_desc2)
                        )
                    ),
                    context.getString(AppResources.dt_cmail_continue_visit),
                    context.getString(AppResources.dt_cmail_stop_visit),
                    { continueVisit(context, uri, it) },
                    null
                )
            } else {
                MainModuleInterface.getInstance().openDeepLink(context as Activity, uri, null)
            }
            // true means the link was handled, either opened or shown to the user in the dialog,
            // not that it was visited.
            return true
        } catch (throwable: Throwable) {
            Logger4.error(TAG, "handleUrlJump error", "handleUrlJump exception", throwable)
        }
        return false
    }

    @JvmStatic
    fun continueVisit(context: Context, uri: Uri, button: View?) {
        MainModuleInterface.getInstance().openDeepLink(context as Activity, uri, null)
    }
}
