package com.alibaba.dingtalk.flashminutes.list.base

/** A dialog fragment that its content can close. */
interface IDialogFragmentControl {
    fun dismissDialogFragment()
}
