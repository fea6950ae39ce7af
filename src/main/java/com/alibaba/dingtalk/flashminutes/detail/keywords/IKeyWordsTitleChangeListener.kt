package com.alibaba.dingtalk.flashminutes.detail.keywords

/** The detail page's keyword search: a tapped keyword opens it, the title bar steps through the hits and leaves it. */
interface IKeyWordsTitleChangeListener {
    fun showKeyWordsTitle(content: String)

    fun lastKeyWords()

    fun nextKeyWords()

    fun exitKeyWordSearchMode()
}
