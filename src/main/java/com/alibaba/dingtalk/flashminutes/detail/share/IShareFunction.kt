package com.alibaba.dingtalk.flashminutes.detail.share

/** One way to share a minutes record, shown as a row of the share sheet. */
interface IShareFunction {
    fun getLabel(): String?

    /** The row's picture, or null when it shows an icon-font glyph instead. */
    fun getDrawableRes(): Int?

    /** The string resource of the row's icon-font glyph, or null. */
    fun getIconRes(): Int?

    /** Whether the way is there (its app installed); otherwise a tap only says it is missing. */
    fun isEnable(): Boolean

    fun doShare(shareParams: IShareParams, shareDoneListener: OnShareDoneListener)

    fun destroy()
}
