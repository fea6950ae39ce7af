package unnamed

import com.alibaba.dingtalk.flashminutes.engine.offlineflashminutes.OfflineFlashMinutesBizType

/** Tells which list a business object's minutes are shown in. */
object ViewTypeChecker {
    /** Whether the business type is a document's (its minutes get the document list). */
    @JvmStatic
    fun isDocType(bizType: Int): Boolean = bizType == OfflineFlashMinutesBizType.Doc.type
}
