/*
 * Maps direction codes to swipe actions, with 4 going to SwipeLeftAction and 8 to
 * MarkReadSwipeAction, fixed at initialization.
 */
package unnamed

import com.alibaba.alimei.mail.fragment.maillist.swip.action.ITouchAction
import java.util.LinkedHashMap

import kotlin.jvm.JvmStatic

/**
 * 单例注册表，集中存放所有手势动作实现。
 */
object TouchActionRegistry {
    private val actions: MutableMap<Int, ITouchAction> = LinkedHashMap()

    init {
        actions[4] = SwipeLeftAction(4)
        actions[8] = MarkReadSwipeAction(8)
    }

    @JvmStatic
    fun getAction(direction: Int): ITouchAction? {
        // Unregistered directions return null.
        return actions[direction]
    }
}
