/*
 * Bundles a list of account models with two personal-email flags and an optional URL string.
 */
package com.alibaba.alimei.db.model

data class CMailAccountWrapperModel(
    val accountModels: List<CMailAccountModel>,
    val dingtalkPersonalEmailEnable: Boolean,
    val customPersonalEmailEnable: Boolean,
    val promptPageUrl: String?,
)
