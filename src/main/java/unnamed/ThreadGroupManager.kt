package unnamed

import com.alibaba.doraemon.Doraemon
import com.alibaba.doraemon.threadpool.Thread

/** Hands out the base framework's thread groups by name; each group runs its tasks one at a time, in order. */
object ThreadGroupManager {
    val instance: ThreadGroupManager
        get() = this

    @JvmStatic
    fun getThreadGroup(name: String): Thread {
        val thread = Doraemon.getArtifact("THREAD") as Thread
        thread.addThread2Group(name)
        thread.setGroupConcurrents(1)
        return thread
    }

    @JvmStatic
    fun getGroup(name: String): Thread = getThreadGroup(name)
}
