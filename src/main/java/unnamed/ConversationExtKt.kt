/*
 * Extension functions on Conversation that read JSON lists stored in the conversation's extension
 * fields. Custom member records come from the "customMemberCount" extension and entity tags from
 * the "entity_tags" private extension, each parsed with JsonParser.parseArray. findCustomMember
 * calls getCustomMembers and picks one record by type. In every function, a set IpChange that
 * supports the function's key receives the call instead, and its result is returned.
 */
package unnamed

import com.alibaba.android.dingtalkim.plugin.impl.education.bean.ConvCustomMemberObject
import com.alibaba.android.dingtalkim.plugin.impl.education.bean.CustomUnreadTypeEnum
import com.alibaba.wukong.im.Conversation
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

@Transient
private var `$ipChange`: IpChange? = null

fun Conversation.findCustomMember(typeEnum: CustomUnreadTypeEnum): ConvCustomMemberObject? {
    val ipChange = `$ipChange`
    if (ipChange is IpChange && AndroidInstantRuntime.support(ipChange, "-1998200727")) {
        return ipChange.`ipc$dispatch`(
            "-1998200727",
            arrayOf(this, typeEnum)
        ) as ConvCustomMemberObject?
    }
    val customMembers = getCustomMembers()
    if (customMembers != null) {
        for (next in customMembers) {
            // The scan is linear in list order, so among duplicates of one type only the first is
            // returned. A null list or no match falls through to null.
            if (next.mType == typeEnum.type) {
                return next
            }
        }
    }
    return null
}

fun Conversation.getCustomMembers(): List<ConvCustomMemberObject>? {
    val ipChange = `$ipChange`
    return if (ipChange is IpChange && AndroidInstantRuntime.support(ipChange, "534221970")) {
        ipChange.`ipc$dispatch`("534221970", arrayOf(this)) as List<ConvCustomMemberObject>?
    } else JsonParser.parseArray(
        extension("customMemberCount"),
        ConvCustomMemberObject::class.java
    )
}

fun Conversation.getEntityTags(): List<String>? {
    val ipChange = `$ipChange`
    return if (ipChange is IpChange && AndroidInstantRuntime.support(ipChange, "-1358962974")) {
        ipChange.`ipc$dispatch`("-1358962974", arrayOf(this)) as List<String>?
    } else JsonParser.parseArray(privateExtension("entity_tags"), String::class.java)
}
