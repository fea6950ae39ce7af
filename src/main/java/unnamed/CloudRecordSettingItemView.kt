/*
 * A settings row that is a plain TextView built in onInit and later restyled by setStyle. setStyle
 * takes the text colour and minimum height from a SecondarySettingItemViewStyle. onInit must run
 * first, since setStyle only changes a TextView root.
 */
package unnamed

import android.widget.TextView
import com.alibaba.android.teleconf.moban.interfaces.IStyleableView
import com.alibaba.android.teleconf.mozi.setting.item.SecondarySettingItemViewStyle
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/** The title row of the cloud recording's settings page. */
class CloudRecordSettingItemView : AbstractTeleConfView(), IStyleableView {

    override fun onInit(initContext: InitContext) {
        super.onInit(initContext)
        // The root view only exists from here on. The title uses a fixed 17sp size.
        rootView = TextView(initContext.context).apply {
            setText(ConfLimitStringResources.tele_cloud_record_title)
            textSize = 17f
        }
    }

    override fun setStyle(style: Any?) {
        // Null or any other style type is ignored.
        val itemStyle = style as? SecondarySettingItemViewStyle ?: return
        (rootView as? TextView)?.apply {
            setTextColor(itemStyle.textColor)
            minHeight = itemStyle.minHeight
            gravity = android.view.Gravity.CENTER_VERTICAL
        }
    }
}
