/*
 * Builds a non-clickable action sheet row in RecallStyle whose order value is 0. It shows the
 * focus text from ActionSheetParam, or a resource title naming the focus user when the result of
 * emptyIfNull has length zero.
 */
package unnamed

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class FocusMenuItem(param: ActionSheetParam?) : BaseActionSheetItem(param) {
    private var ipChange: IpChange? = null
    override fun getOrder(): Long {
        return if (AndroidInstantRuntime.support(ipChange, "-584348785")) {
            ipChange!!.`ipc$dispatch`("-584348785", *arrayOf(this)) as Long
        } else 0L
    }

    override fun buildItem(builder: DtActionSheetItemBuilder, param: ActionSheetParam) {
        if (AndroidInstantRuntime.support(ipChange, "-1665266939")) {
            ipChange!!.`ipc$dispatch`("-1665266939", *arrayOf(this, builder, param))
            return
        }
        var text = StringUtils3.emptyIfNull(param.focusText)
        if (text.length == 0) {
            // With no focus user the display-name argument becomes an empty string, so the title
            // is formatted with "".
            text = ResourceUtils.getAppContext().getString(ConfStringResources.dt_conf_running_focus_menu_title, param.focusUser?.displayName ?: "")
        }
        builder.setStyle(RecallStyle())
                .setContentText(text)
                .setClickable(false)
    }
}
