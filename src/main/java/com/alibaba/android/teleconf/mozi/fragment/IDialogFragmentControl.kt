package com.alibaba.android.teleconf.mozi.fragment

/** A sheet that its content can close. */
interface IDialogFragmentControl {
    fun dismissDialogFragment()
}
