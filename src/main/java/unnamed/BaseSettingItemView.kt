package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.moban.interfaces.IPauseContext
import com.alibaba.android.teleconf.moban.interfaces.IResumeContext
import com.alibaba.android.teleconf.moban.interfaces.ISuspendable
import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam
import com.alibaba.android.teleconf.widget.AbstractTeleConfView

/**
 * A row of the meeting's settings: its status (an icon's label), its action, its description and
 * a "new" mark, in its layout. Its page pauses, resumes and updates it with the meeting.
 */
abstract class BaseSettingItemView : AbstractTeleConfView(), ISuspendable, IUpdatable {

    fun getItemView(): View = rootView

    fun getStatusText(): TextView = rootView.findViewById(R_id.setting_item_status)

    fun getActionText(): TextView = rootView.findViewById(R_id.setting_item_action)

    fun getDescriptionView(): TextView = rootView.findViewById(R_id.setting_item_description)

    fun getRecordLayout(): View = rootView.findViewById(R_id.setting_item_new_mark)

    fun getSession(): IConfSession? = initContext?.session

    fun getHostContext(): Context? = initContext?.context

    override fun pause(context: IPauseContext?) {
    }

    override fun resume(context: IResumeContext?) {
    }

    override fun update(update: IUpdateParam?) {
    }
}
