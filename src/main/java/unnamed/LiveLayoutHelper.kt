package unnamed

import com.alibaba.android.moziapp.extra.DisplayLayoutManager
import com.alibaba.android.mozisdk.mozi.idl.models.live.MoziConfLiveLayoutSettingModel

/** The live stream's status and layout rules. */
object LiveLayoutHelper {

    /** Live now: started (status above 0) and not ended (below 100). */
    @JvmStatic
    fun isLiveActive(status: Int?): Boolean = status != null && status > 0 && status < 100

    /** The same mode, grid size and pictures, in the same order. */
    @JvmStatic
    fun isSameLayout(old: MoziConfLiveLayoutSettingModel?, new: MoziConfLiveLayoutSettingModel?): Boolean {
        if (old == null || new == null) return false
        if (old.mode != new.mode || old.gridCount != new.gridCount) return false
        val oldPanels = old.panelList.orEmpty()
        val newPanels = new.panelList.orEmpty()
        if (oldPanels.size != newPanels.size) return false
        return oldPanels.indices.all {
            oldPanels[it].userId == newPanels[it].userId && oldPanels[it].sourceType == newPanels[it].sourceType
        }
    }

    @JvmStatic
    fun buildLayoutSettings(layout: DisplayLayoutManager.Layout, members: List<DisplayMember>): LiveLayoutSettings =
        LiveLayoutSettings(layout.mode, layout.gridCount, members)
}
