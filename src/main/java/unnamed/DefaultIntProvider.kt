/*
 * An IntProvider whose value is 0 unless a supporting IpChange is set, in which case the
 * dispatched result is returned, converted from Number to Int.
 */
package unnamed

import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class DefaultIntProvider : IntProvider() {
    override fun getValue(): Int {
        val ipChange = `$ipChange`
        return if (ipChange is IpChange && AndroidInstantRuntime.support(
                ipChange,
                "-735042492"
            )
        ) {
            (ipChange.`ipc$dispatch`(
                "-735042492",
                arrayOf(this)
            ) as Number).toInt()
        } else 0
    }

    companion object {
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
