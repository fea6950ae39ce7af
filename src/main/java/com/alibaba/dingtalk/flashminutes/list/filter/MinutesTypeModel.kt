package com.alibaba.dingtalk.flashminutes.list.filter

/** One entry of the list filter: its label, the biz types it stands for, and whether it is chosen. */
class MinutesTypeModel(
    var bizKey: String? = null,
    var bizTypeList: MutableList<Int>? = null,
    var isSelected: Boolean = false,
)
