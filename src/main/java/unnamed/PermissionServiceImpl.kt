package unnamed

import com.alibaba.dingtalk.flashminutes.engine.permission.IFlashMinutesPermissionService
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes

/** The service of the loaded minutes record for the viewer's rights. */
class PermissionServiceImpl(flashMinutes: IFlashMinutes) : FlashMinutesServiceBase(flashMinutes), IFlashMinutesPermissionService {
    private var permissionNick: String? = null

    override fun getPermissionNick(): String? = permissionNick

    override fun setPermissionNick(nick: String?) {
        permissionNick = nick
    }
}
