/*
 * Groups the slide-live factory helpers with the Presenter and View interfaces that the activity
 * and its presenter share. createContainerHolder returns a SlideContainerManager whose
 * createContainer routes through createContainer2 to createContainerByType. That method picks
 * LiveH5Container for type 1 and LiveVideoContainer for any other type. Both kinds of container
 * receive the given activity and the application from AppContextHolder.
 */
package com.alibaba.android.dingtalk.live.ui.slide;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.bizframework.view.BaseView;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.LiveContainer;
import unnamed.LiveVideoContainer;
import unnamed.SlideContainerManager;
import unnamed.SlideItemData;

public class SlideLiveContract {
    private static transient IpChange $ipChange;

    public static LiveContainer createContainerByType(Activity activity, int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1511817187")) {
            return (LiveContainer) ipChange.ipc$dispatch("1511817187", new Object[]{activity, Integer.valueOf(type)});
        }
        // The application comes from the global holder, not from the activity.
        Application application = AppContextHolder.getInstance().getApplication();
        // type 1 hosts an H5 page, every other type the live video
        if (type != 1) {
            return new LiveVideoContainer(activity, application);
        }
        return new LiveH5Container(activity, application);
    }

    public static SlideContainerManager<SlideItemData> createContainerHolder(final Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "941526528")) {
            return (SlideContainerManager) ipChange.ipc$dispatch("941526528", new Object[]{activity});
        }
        final Application application = AppContextHolder.getInstance().getApplication();
        // The anonymous manager captures activity, so every container it creates is bound to that
        // one activity, and a new container is built on each call.
        return new SlideContainerManager<SlideItemData>(activity, application) {
            private static transient IpChange $ipChange;

            @Override
            public LiveContainer createContainer(int type) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "307874800")) {
                    return (LiveContainer) ipChange.ipc$dispatch("307874800", new Object[]{this, Integer.valueOf(type)});
                }
                return SlideLiveContract.createContainer2(activity, type);
            }
        };
    }

    /**
     * Plain forwarder to createContainerByType, used by the manager's override.
     */
    public static LiveContainer createContainer2(Activity activity, int type) {
        return createContainerByType(activity, type);
    }

    /**
     * Calls the activity makes into its presenter; intentParamsValid and sameGroupLiveToFullPlay
     * are checked in onCreate before any layout exists.
     */
    public interface Presenter extends BasePresenter {
        void getLiveData();

        SlideLivePresenter.SlideLiveData getSingleLiveData();

        void handlePreviousLive();

        boolean intentParamsValid(Intent intent);

        boolean isSingleClassRoom();

        boolean sameGroupLiveToFullPlay(Intent intent);
    }

    /**
     * Callbacks the activity implements; in SlideLiveActivity, getActivity returns the activity
     * itself.
     */
    public interface View extends BaseView<Presenter> {
        Activity getActivity();

        void nav2H5Page(String url, LiveInfoObject liveInfoObject);

        void nav2LiveReplay(LiveDetailObject liveDetailObject, SlideLivePresenter.SlideLiveData slideLiveData);

        void onGetDataList(List<? extends SlideItemData> list);
    }
}
