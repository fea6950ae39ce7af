package com.alibaba.android.dingtalkim.viewmodel;

import androidx.lifecycle.ViewModel;

/** The chat screen's state that outlives a configuration change. */
public class ChatViewModel extends ViewModel {
}
