/*
 * Gives track page fragments a typed view lookup over the inherited root view, returning null
 * until that view exists.
 */
package com.alibaba.android.track.fragment;

import android.view.View;

import androidx.annotation.IdRes;

import com.alibaba.android.dingtalkbase.DingtalkBaseFragment;

public abstract class BaseTrackPageFragment extends DingtalkBaseFragment {

    public <T extends View> T findViewById(@IdRes int id) {
        return rootView == null ? null : (T)rootView.findViewById(id);
    }

}
