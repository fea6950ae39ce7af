package unnamed

import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.teleconf.data.TeleRemindItem
import com.alibaba.android.teleconf.widget.TeleReminderViewV2
import java.util.WeakHashMap

/**
 * The meeting's reminders, one manager a meeting: a reminder shows on the running page's reminder
 * view, or waits until the page gives its view.
 */
class ReminderManager private constructor() {
    private var reminderView: TeleReminderViewV2? = null
    private val pending = ArrayList<TeleRemindItem>()

    fun setReminderView(view: TeleReminderViewV2?) {
        reminderView = view
        while (view != null && pending.isNotEmpty()) {
            view.show(pending.removeAt(0))
        }
    }

    fun show(item: TeleRemindItem) {
        val view = reminderView
        if (view == null) {
            pending.add(item)
        } else {
            view.show(item)
        }
    }

    companion object {
        private val MANAGERS = WeakHashMap<IConfSession, ReminderManager>()

        @Synchronized
        fun getInstance(session: IConfSession?): ReminderManager? {
            session ?: return null
            return MANAGERS.getOrPut(session) { ReminderManager() }
        }
    }
}
