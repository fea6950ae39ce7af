/*
 * Ties a PayCodeView's pause, resume and destroy calls to the fragment's lifecycle and hidden
 * state, and keeps the inTab flag across recreation. The view is paused by onPause or by being
 * hidden, and resumed by onResume (only if visible) or by being shown. It is destroyed before the
 * superclass teardown. Every call checks payCodeView for null, so the field may be assigned at any
 * point. inTab is written under "isInTab" in onSaveInstanceState and read back in onCreate.
 */
package com.alibaba.android.dingtalk.wallet.paycode.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.dingtalk.wallet.paycode.codeview.PayCodeView;

/**
 * Description: 付款码Fragment的父类
 * 随Fragment的生命周期及显示/隐藏状态，暂停、恢复、销毁PayCodeView
 */
public abstract class BasePayCodeFragment extends DingBadgeBaseFragment {
    public PayCodeView payCodeView;

    /**
     * 用于区分Fragment是否承载在Tab里，会保存在实例状态中
     */
    public boolean inTab = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored instance carries the saved flag; a fresh instance keeps the default
        // true.
        if (savedInstanceState != null) {
            inTab = savedInstanceState.getBoolean("isInTab");
        }
    }

    @Override
    public void onDestroy() {
        if (this.payCodeView != null) {
            this.payCodeView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if ( isHidden ) {
            pausePayCode();
        } else {
            resumePayCode();
        }
    }

    public void onNewIntent(Intent intent ) {
        // Intents reach the view only while the fragment is attached and visible; otherwise they
        // are dropped.
        if( !isAdded() || isHidden() )return;
        if( payCodeView == null )return;
        payCodeView.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePayCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume, so the view stays paused until
        // onHiddenChanged(false) resumes it.
        if (isHidden())return;
        resumePayCode();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreate.
        outState.putBoolean("isInTab", inTab);
    }

    public final void pausePayCode() {
        if (this.payCodeView == null) return;
        this.payCodeView.pause();
    }

    public final void resumePayCode() {
        if (this.payCodeView == null) return;
        this.payCodeView.resume();
    }

    public boolean getInTab() {
        return inTab;
    }

    public void setIsInTab(boolean inTab) {
        this.inTab = inTab;
    }
}
