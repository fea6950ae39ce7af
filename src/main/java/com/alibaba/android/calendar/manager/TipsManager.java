/*
 * Shows and dismisses one-time guide bubbles anchored below a given view: a weather guide, a
 * three-day view tip, a mail merge tip and a view-change setting tip. Each show method checks the
 * anchor, whether the activity is alive and a preference flag that defaults to true. It then
 * stores a new CommonGuideView in that tip's field and defers the showGuide call, using either the
 * anchor's post or a 1000 ms main-handler post. Each hide method hides the stored view, can write
 * the flag as false so the tip is skipped on later shows, and clears the field. The deferred
 * runnables return early when the field is null, so a hide that runs before them cancels the
 * display.
 */
package com.alibaba.android.calendar.manager;

import android.app.Activity;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.calendar.data.manager.ForecastWeatherManager;
import com.alibaba.android.dingtalk.permission.compat.reason.PermissionReasonLifeCycle;
import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;
import com.alibaba.android.dingtalkbase.widgets.guide.GuidePosition;

import unnamed.ActivityUtils;
import unnamed.AppLogger2;
import unnamed.CalendarGrayUtil;
import unnamed.CalendarStringRes;
import unnamed.GuideTipModel;
import unnamed.MailNotificationHelper;
import unnamed.MainHandler3;
import unnamed.PreferenceStore;
import unnamed.ResourceUtils;

/**
 * Single shared instance with a private constructor, so the four tip fields are shared by every
 * caller; a second show of the same tip overwrites the field, and the hide methods then reach only
 * the newest view.
 */
public class TipsManager {
    @NonNull
    public final static TipsManager instance = new TipsManager();

    /**
     * Each field holds the view of a pending or shown tip and is null when there is none; the show
     * methods set it and the matching hide method clears it.
     */
    public CommonGuideView weatherGuideTips;
    public CommonGuideView scenario3DayTips;
    public CommonGuideView mailMergeTips;
    public CommonGuideView settingTips;

    /**
     * Used by showScenarioSettingTips. On the full path it receives onSuccess twice: once when the
     * 1000 ms delay elapses and again when the tip's button is clicked.
     */
    public interface OnTipsCallback {
        void onSuccess();
    }


    /**
     * Called on every early exit of showScenarioThreeDayTips and when the bubble's button is
     * clicked; it is not called if the tip stays on screen and is never clicked.
     */
    public interface ThreeDayPopDismissListener {
        void onDismiss();
    }

    @MainThread
    @NonNull
    public static TipsManager getInstance() {
        return instance;
    }

    /**
     * Does nothing when no three-day tip is held. needSaveState true stores the flag as false, so
     * showScenarioThreeDayTips returns early from then on.
     */
    @MainThread
    public final void hideScenario3DayTips(boolean needSaveState) {
        if (scenario3DayTips != null) {
            scenario3DayTips.setVisibility(View.GONE);
            if (needSaveState) {
                PreferenceStore.putBoolean("pref_key_scenario_3_day", false);
            }
            AppLogger2.log("[TipsManager] hideScenario3DayTips.", String.valueOf(needSaveState));
            // Clearing the field makes a pending post runnable skip showing the tip.
            scenario3DayTips = null;
        }
    }

    /**
     * scenario guide -- related to change view
     */
    @MainThread
    public void hideScenarioSettingTips(boolean needSaveState) {
        if (settingTips != null) {
            settingTips.setVisibility(View.GONE);
            if (needSaveState) {
                PreferenceStore.putBoolean("pref_key_scenario_change_view_setting", false);
            }
            AppLogger2.log("[TipsManager] hideScenarioSettingTips.", String.valueOf(needSaveState));
            settingTips = null;
        }
    }

    /**
     * scenario guide -- related to mail merge
     */
    @MainThread
    public final void hideScenarioMailMergeTips(boolean needSaveState) {
        if (mailMergeTips != null) {
            mailMergeTips.setVisibility(View.GONE);
            if (needSaveState) {
                PreferenceStore.putBoolean("pref_key_scenario_mail_merged", false);
            }
            AppLogger2.log("[TipsManager] hideScenarioTwoMailMergeTips.", String.valueOf(needSaveState));
            mailMergeTips = null;
        }
    }

    /**
     * Each hide runs on its own and does nothing for tips that are not held, so calling this with
     * no tips present has no effect.
     */
    public void hideAllTips(boolean needSaveState) {
        hideScenarioSettingTips(needSaveState);
        hideScenario3DayTips(needSaveState);
        hideScenarioMailMergeTips(needSaveState);
        hideWeatherGuide(needSaveState);
    }


    @MainThread
    public void hideWeatherGuide(boolean needSaveState) {
        if (weatherGuideTips != null) {
            weatherGuideTips.setVisibility(View.GONE);
            if (needSaveState) {
                PreferenceStore.putBoolean("pref_key_weather_guide", false);
                // The mail notification helper is told only when the dismissal is persisted, not
                // on a plain hide.
                MailNotificationHelper.onWeatherGuideDismissed();
            }
            AppLogger2.log("[TipsManager] hideWeatherGuide.", String.valueOf(needSaveState));
            weatherGuideTips = null;
        }
    }

    @MainThread
    public void showScenarioMergeMailTips(final Activity activity, @Nullable final View parent) {
        // This show method has no callback, so every early exit here returns silently.
        if (parent == null) {
            return;
        }

        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        // A stored false, written by hideScenarioMailMergeTips(true), means the tip was already
        // dismissed.
        if (!PreferenceStore.getBoolean("pref_key_scenario_mail_merged", true)) {
            AppLogger2.log("[TipsManager] mail_logout, drawer has shown");
            return;
        }

        AppLogger2.log("[TipsManager] showScenarioMergeMailTips");

        final GuideTipModel tipModel = new GuideTipModel(
                ResourceUtils.getString(CalendarStringRes.dt_calendar_email_calendar_mail_merged_tips_title),
                ResourceUtils.getString(CalendarStringRes.dt_calendar_email_calendar_mail_merged_tips_text),
                ResourceUtils.getString(CalendarStringRes.dt_calendar_next_step_progress_2_2),
                ResourceUtils.getString(CalendarStringRes.ding_alert_text_i_known)
        );

        // The field is assigned before the post, so a hide called in between clears it and the
        // runnable then returns.
        mailMergeTips = new CommonGuideView(activity);
        // View.post runs the runnable later on the UI thread, and only after the parent is
        // attached if it is not attached yet.
        parent.post(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may finish between the post and the run.
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return;
                }

                if (mailMergeTips == null) {
                    return;
                }

                mailMergeTips.showGuide(parent, tipModel, GuidePosition.DOWN,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideScenarioMailMergeTips(true);
                            }
                        });
            }
        });
    }

    @MainThread
    public void showScenarioSettingTips(final Activity activity, @Nullable final View parent, final OnTipsCallback callback) {
        if (parent == null) {
            // The callback still fires when nothing is shown, so a caller waiting on it can go on
            // with its next step.
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        if (!ActivityUtils.isActivityAlive(activity)) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // Reads the same preference that hideScenarioSettingTips(true) writes as false.
        if (!shouldShowSettingTips()) {
            AppLogger2.log("[TipsManager] showScenarioSettingTips has shown");
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        AppLogger2.log("[TipsManager] showScenarioSettingTips");

        final GuideTipModel tipModel = new GuideTipModel(
                ResourceUtils.getString(CalendarStringRes.dt_calendar_email_calendar_view_changed_tips),
                ResourceUtils.getString(CalendarStringRes.dt_calendar_email_calendar_view_changed_subtitle),
                "",
                ResourceUtils.getString(CalendarStringRes.ding_alert_text_i_known)
        );

        settingTips = new CommonGuideView(activity);

        // Posted to the main handler with a 1000 ms delay rather than to the parent view, so it
        // runs whether or not the parent is attached.
        MainHandler3.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityAlive(activity)) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }

                // Fired as soon as the delay elapses, before the tip is shown; the click handler
                // fires it again.
                if (callback != null) {
                    callback.onSuccess();
                }

                // show the tips once the permission reason view is hidden
                PermissionReasonLifeCycle.getInstance().addStatusListener(activity, new PermissionReasonLifeCycle.PermissionReasonStatusListener() {
                    @Override
                    public void onHide() {
                        if (!ActivityUtils.isActivityAlive(activity)) {
                            return;
                        }

                        // Null when the setting tip was hidden during the delay or while waiting
                        // for onHide.
                        if (settingTips == null) {
                            return;
                        }

                        settingTips.showGuide(parent, tipModel, GuidePosition.DOWN,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Hiding first persists the flag and clears the field
                                        // before the callback runs.
                                        hideScenarioSettingTips(true);
                                        if (callback != null) {
                                            callback.onSuccess();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onShow() {
                        // nothing to do
                    }
                });
            }
        }, 1000);
    }

    @MainThread
    public void showScenarioThreeDayTips(final Activity activity, @Nullable final View parent,
                                         final ThreeDayPopDismissListener dismissListener) {
        // Unlike the other show methods, a dead activity and a null parent are checked together,
        // and both report a dismissal.
        if (!ActivityUtils.isActivityAlive(activity) || parent == null) {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }

        // A stored false, written by hideScenario3DayTips(true), means the tip was already
        // dismissed.
        if (!PreferenceStore.getBoolean("pref_key_scenario_3_day", true)) {
            AppLogger2.log("[TipsManager] showScenarioThreeDayTips has shown");
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
            return;
        }

        AppLogger2.log("[TipsManager] showScenarioThreeDayTips");

        // When the merge-email switch is on, the tip shows the dt_calendar_next_step_progress_1_2
        // text and a next-step button, matching the progress_2_2 text of the mail merge tip. When
        // it is off, the progress text is empty and the button uses the i-known text.
        final boolean needJumpMail = CalendarGrayUtil.isCalendarDataMergeEmailEnabled();
        final String nextStepTemp = needJumpMail ? ResourceUtils.getString(CalendarStringRes.dt_calendar_next_step_progress_1_2) : "";
        final String nextStepBtnDesc = ResourceUtils.getString(needJumpMail ? CalendarStringRes.dt_calendar_next_step : CalendarStringRes.ding_alert_text_i_known);
        final GuideTipModel tipModel = new GuideTipModel(
                ResourceUtils.getString(CalendarStringRes.dt_calendar_email_calendar_three_day_tips_title),
                ResourceUtils.getString(CalendarStringRes.dt_calendar_email_calendar_three_day_tips_text),
                nextStepTemp, nextStepBtnDesc);

        scenario3DayTips = new CommonGuideView(activity);

        parent.post(new Runnable() {
            @Override
            public void run() {
                // Both conditions report a dismissal, so the caller's flow goes on even when the
                // tip is cancelled.
                if (!ActivityUtils.isActivityAlive(activity) || scenario3DayTips == null) {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    return;
                }

                scenario3DayTips.showGuide(parent, tipModel, GuidePosition.DOWN,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hiding before notifying persists the flag and clears the field
                                // first, so the listener can start the next tip without seeing
                                // this one as pending.
                                hideScenario3DayTips(true);
                                if (dismissListener != null) {
                                    dismissListener.onDismiss();
                                }

                            }
                        });
            }
        });
    }

    /**
     * Defaults to true, so a tip with no stored value is shown.
     */
    public boolean shouldShowSettingTips() {
        return PreferenceStore.getBoolean("pref_key_scenario_change_view_setting", true);
    }


    public boolean shouldShowWeatherGuide() {
        return PreferenceStore.getBoolean("pref_key_weather_guide", true);
    }

    @MainThread
    public void showWeatherGuide(final Activity activity, @Nullable final View parent) {
        if (parent == null) {
            return;
        }

        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        ForecastWeatherManager.getInstance();
        // The weather guide is offered only when the weather feature is enabled.
        if (!ForecastWeatherManager.isWeatherEnabled()) {
            return;
        }

        // A stored false, written by hideWeatherGuide(true), means the guide was already
        // dismissed.
        if (!shouldShowWeatherGuide()) {
            AppLogger2.log("[TipsManager] showWeatherGuide has shown");
            return;
        }

        AppLogger2.log("[TipsManager] showWeatherGuide");

        final GuideTipModel tipModel = new GuideTipModel(
                ResourceUtils.getString(CalendarStringRes.dt_calendar_weather_guide_title),
                ResourceUtils.getString(CalendarStringRes.dt_calendar_weather_guide_content),
                "",
                ResourceUtils.getString(CalendarStringRes.ding_alert_text_i_known)
        );

        weatherGuideTips = new CommonGuideView(activity);

        // The same 1000 ms main-handler delay as the setting tip, but there is no callback and no
        // wait on the permission reason view.
        MainHandler3.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityAlive(activity)) {
                    return;
                }

                // Null when hideWeatherGuide ran during the delay.
                if (weatherGuideTips == null) {
                    return;
                }

                weatherGuideTips.showGuide(parent, tipModel, GuidePosition.DOWN,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideWeatherGuide(true);
                            }
                        });
            }
        }, 1000);
    }

    /**
     * Private, so instance is the only object of this class.
     */
    private TipsManager() {
    }
}
