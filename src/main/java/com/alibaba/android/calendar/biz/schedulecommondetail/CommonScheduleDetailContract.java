/*
 * Declares the contract between a schedule detail view and its presenter. The presenter is set up
 * from an Intent and follows pause and resume. It can delete either the currently displayed date
 * or all of the schedule. The view renders remind settings and the schedule, shows a repeat tip
 * dialog, or asks to finish.
 */
package com.alibaba.android.calendar.biz.schedulecommondetail;

import android.content.Intent;

import com.alibaba.android.calendar.base.interfaces.CalendarConst;
import com.alibaba.android.dingtalkbase.bizframework.presenter.BasePresenter;
import com.alibaba.android.dingtalkbase.bizframework.view.BaseView;
import com.alibaba.android.dingtalkbase.utils.DingtalkBaseConsts;

import unnamed.ScheduleModel;

public interface CommonScheduleDetailContract {

    /**
     * BaseView is typed with this contract's Presenter, so each view is tied to the presenter
     * declared below.
     */
    interface View extends BaseView<Presenter> {
        void refreshRemind(CalendarConst.SCHEDULE_EVENT_DAY_REMIND_MODE eventDayRemindMode,
                           DingtalkBaseConsts.DING_REMIND_TYPE_ENUM eventDingRemindType);

        void refreshSchedule(ScheduleModel scheduleModel);

        void showRepeatTipDialog();

        void requestFinish();
    }

    interface Presenter extends BasePresenter {
        void init(Intent intent);

        void onPause();

        void onResume();

        void nav2DeleteSchedule();

        /**
         * Delete current displaying schedule
         */
        void deleteCurrentDateSchedule();

        /**
         * Delete all schedule
         */
        void deleteAllSchedule();

        boolean isCalendarObjectDeleted();
    }
}
