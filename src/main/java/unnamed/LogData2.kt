/*
 * Holds one log record whose level is a HolmesLevel, and defines its own toString, hashCode and
 * equals over the seven constructor fields only. The ipChange property therefore never affects
 * printing, hashing or comparison.
 */
package unnamed

import com.alibaba.dingtalk.holmesinterface.HolmesLevel
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

data class LogData2 (val module: String?,
                     val category: String?,
                     val level: HolmesLevel,
                     val codeFile: String?,
                     val lineNumber: Int?,
                     val method: String?,
                     val message: String?): LogDataBase() {
    private var ipChange: IpChange? = null

    override fun toString(): String {
        if (AndroidInstantRuntime.support(ipChange, "-2115858333")) {
            return ipChange!!.`ipc$dispatch`("-2115858333", arrayOf(this)) as String
        }
        // The output starts with "LogData(", and null fields print as "null", e.g. module=null.
        return "LogData(module=" + module + ", category=" + category + ", level=" + level + ", codeFile=" + codeFile + ", lineNumber=" + lineNumber + ", method=" + method + ", message=" + message + ")"
    }

    override fun hashCode(): Int {
        if (AndroidInstantRuntime.support(ipChange, "1650347457")) {
            return ipChange!!.`ipc$dispatch`("1650347457", arrayOf(this)) as Int
        }
        // Standard 31-multiplier hash where a null field counts as 0; with only level set, the
        // result is level.hashCode() times 31^4 = 923521, wrapping on Int overflow.
        var result = module?.hashCode() ?: 0
        result = result * 31 + (category?.hashCode() ?: 0)
        result = result * 31 + level.hashCode()
        result = result * 31 + (codeFile?.hashCode() ?: 0)
        result = result * 31 + (lineNumber?.hashCode() ?: 0)
        result = result * 31 + (method?.hashCode() ?: 0)
        result = result * 31 + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (AndroidInstantRuntime.support(ipChange, "-796850678")) {
            return ipChange!!.`ipc$dispatch`("-796850678", arrayOf(this, other)) as Boolean
        }
        // Fields are compared in declaration order with ==, so two nulls count as equal and the
        // first mismatch returns false.
        if (this === other) return true
        // Only LogData2 instances can be equal; any other type, including null, gives false.
        if (other !is LogData2) return false
        if (module != other.module) return false
        if (category != other.category) return false
        if (level != other.level) return false
        if (codeFile != other.codeFile) return false
        if (lineNumber != other.lineNumber) return false
        if (method != other.method) return false
        if (message != other.message) return false
        return true
    }
}
