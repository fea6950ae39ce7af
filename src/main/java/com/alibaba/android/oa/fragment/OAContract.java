/*
 * Pairs a Presenter with a View for the OA screen. The presenter handles loading, refresh, back
 * presses, activity results, switching between orgs and personal space, and opening micro apps by
 * object or by org id and agent id. The view gives back its argument bundle, child fragment
 * manager, content context and refresh button, and controls the header and loading state.
 */
package com.alibaba.android.oa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.bizframework.view.BaseView;
import com.alibaba.dingtalk.oabase.models.MicroAPPObject;
import com.alibaba.dingtalk.oabase.models.OrgMicroAPPObject;
import com.alibaba.dingtalk.oabase.models.UserSpaceObject;

import unnamed.ContentContext;

public interface OAContract {

    public interface Presenter extends BasePresenter {
        boolean isImmersiveBgSupported();

        void loadData();

        void onActivityResult(int requestCode, int resultCode, Intent intent);

        boolean onBackPressed();

        void openMicroApp(OrgMicroAPPObject org, MicroAPPObject microApp, String paramKey, String paramValue);

        void openMicroAppByAgentId(long orgId, String agentId, String paramKey, String paramValue);

        void refresh();

        void reportErrorData(String str);

        void setUserVisibleHint(boolean isVisibleToUser);

        void switch2PersonalSpace(UserSpaceObject userSpaceObject);

        void switchOrg(OrgMicroAPPObject orgMicroAPPObject, boolean z);
    }

    public interface View extends BaseView<Presenter> {
        Bundle getArgsBundle();

        FragmentManager getChildFM();

        ContentContext getContentCtx();

        Button getRefreshBtn();

        void refreshHeader();

        void refreshNavHeaderColor(float f);

        void resetContainer();

        /**
         * OAContentFragment.setLoading calls this when loading becomes true and dismissLoading
         * when it becomes false.
         */
        void showLoading();

        void dismissLoading();
    }
}
