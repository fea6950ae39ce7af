package unnamed

import com.alibaba.android.rimet.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The title a new recording gets when none is given: the word for minutes and the time it starts. */
object TitleProvider {
    @JvmStatic
    fun createDefaultTitle(): String {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date())
        return ContextUtils.getContext().getString(R.string.dt_flash_minutes_default_title, time)
    }

    @JvmStatic
    fun defaultTitle(): String = createDefaultTitle()
}
