package unnamed

import com.alibaba.android.dingtalkim.badge.obj.BadgeObject
import com.alibaba.wukong.Callback
import java.util.concurrent.ConcurrentHashMap

/** The badges that the app shows, by source; an update replaces the badges of its sources. */
object BadgeManager {
    private val badges = ConcurrentHashMap<String, BadgeObject>()

    fun updateBadges(updated: List<BadgeObject>, callback: Callback<List<BadgeObject>>?) {
        for (badge in updated) {
            badge.sourceKey?.let { badges[it] = badge }
        }
        callback?.onSuccess(updated)
    }

    /** The badge of a source, or null. */
    fun getBadge(sourceKey: String): BadgeObject? = badges[sourceKey]
}
