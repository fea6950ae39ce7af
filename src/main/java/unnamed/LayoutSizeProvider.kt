package unnamed

import android.app.Activity

/** The layout size class of a screen: a pad layout from a smallest width of 600 dp. */
class LayoutSizeProvider private constructor() {

    fun layoutOf(activity: Activity): ScreenLayout =
        ScreenLayout(LayoutSize(activity.resources.configuration.smallestScreenWidthDp >= 600))

    class ScreenLayout(val layoutSize: LayoutSize)

    class LayoutSize(val isPadLayoutType: Boolean)

    companion object {
        @JvmStatic
        val instance = LayoutSizeProvider()
    }
}
