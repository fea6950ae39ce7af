package unnamed

import android.content.Context
import com.alibaba.android.dingtalk.videokit.base.IVideoKit
import com.alibaba.android.dingtalk.videokit.base.VideoKitInterface

/** Makes the minutes player's video kit through the app's video kit module. */
object VideoKitFactory {
    @JvmStatic
    fun create(context: Context?, name: String): IVideoKit? =
        context?.let { VideoKitInterface.getInterface()?.createVideoKitByName(it, name) }
}
