package unnamed

import com.alibaba.android.teleconf.moban.interfaces.IUpdatable
import com.alibaba.android.teleconf.moban.interfaces.IUpdateParam

/**
 * The left button of the large layout's local-focus title bar: it leaves the focus as the default
 * one does, and names the member whose picture is focused.
 */
class AlternateLeftButtonView : DefaultLeftButtonView(), IUpdatable {

    override fun update(param: IUpdateParam?) {
        val name = (param as? NodeUpdateParam)?.getNode()?.member()?.getDisplayName()
        val context = initContext?.context ?: return
        val exit = context.getString(com.alibaba.android.rimet.R.string.conf_exit_local_focus)
        getLabelView()?.text = if (name.isNullOrEmpty()) exit else "$exit · $name"
    }
}
