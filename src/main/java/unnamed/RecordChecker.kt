package unnamed

import com.alibaba.android.dingtalk.classroom.base.ClassroomInterface
import com.alibaba.dingtalk.telebase.TelConfInterface

/** Whether a new offline recording may start: not while the user is in a conference or a class. */
object RecordChecker {
    @JvmStatic
    fun canStartRecord(): Boolean {
        return !TelConfInterface.getInstance().isInConf && !ClassroomInterface.getInterfaceImpl().isInClass()
    }
}
