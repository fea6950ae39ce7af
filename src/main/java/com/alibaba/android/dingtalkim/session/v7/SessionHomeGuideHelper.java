/*
 * Runs a two-step first-use tour on the session home screen: first a highlight cut around
 * firstView, then one around secondView. showIfNeeded checks its references and calls
 * scheduleGuide. scheduleGuide stops if a stored flag is set; otherwise it posts a
 * GroupUpdateGuideRunnable on firstView. The runnable checks the activity, the host lifecycle and
 * the anchor's visibility, then shows the first CommonGuideView. On success it marks guideShown
 * and stores the flag. The next button of step one hides it and calls showAllGroupGuide for
 * secondView. Header size changes and configuration changes dismiss whichever guides are showing.
 */
package com.alibaba.android.dingtalkim.session.v7;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;
import com.alibaba.android.dingtalkbase.widgets.guide.GuidePosition;
import com.alibaba.android.dingtalkbase.widgets.guide.OnGuideClickListener;
import com.alibaba.android.dingtalkim.session.v7.view.OnSizeChangeListener;
import com.alibaba.android.dingtalkim.session.v7.view.SLinearLayout;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import unnamed.ActivityUtils;
import unnamed.DimenConst;
import unnamed.GuideHollowConfig;
import unnamed.GuideTipModel;
import unnamed.ImLogger;
import unnamed.KeyValueStore;
import unnamed.ResourceUtils;
import unnamed.StringRes4;

public class SessionHomeGuideHelper {
    private static transient IpChange $ipChange;


    /**
     * Anchor of step one; if null, showIfNeeded does nothing.
     */
    public final Activity activity;
    public final View firstView;
    /**
     * Anchor of step two, reached only through step one's next button.
     */
    public final View secondView;
    public final FragmentHost fragmentHost;


    /**
     * Becomes true when the stored flag is already set or step one showed successfully; from then
     * on showIfNeeded returns at once, and nothing resets it.
     */
    public boolean guideShown = false;
    public CommonGuideView firstGuide;
    /**
     * Created on each showAllGroupGuide call; a later call replaces the reference, so dismiss
     * reaches only the latest one.
     */
    public CommonGuideView secondGuide;


    /**
     * Fields are stored before the null check, so a helper without a header still works, but its
     * guides are not closed when the header resizes.
     */
    public SessionHomeGuideHelper(View messageV, View inboxV, SLinearLayout headerLayout/*header部分*/, Activity activity, @NonNull FragmentHost host) {
        this.activity = activity;
        this.firstView = messageV;
        this.secondView = inboxV;
        this.fragmentHost = host;
        if (headerLayout == null) {
            return;
        }
        listenSizeChanges(headerLayout);// header部分尺寸变化时关闭引导
    }

    public final void listenSizeChanges(@NonNull SLinearLayout headerLayout) {
        // A set hook that supports the key takes the call and skips the body, here and in every
        // method below that begins with this check.
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"385213005")){
            change.ipc$dispatch("385213005",new Object[]{this,headerLayout});
            return;
        }

        // Sizes are not compared, so any reported change, however small, ends the tour.
        headerLayout.addSizeChangeListener(new OnSizeChangeListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onSizeChangeListener(int w, int h, int oldw, int oldh) {
                IpChange change = $ipChange;
                if(AndroidInstantRuntime.support(change,"1033192299")){
                    change.ipc$dispatch("1033192299",new Object[]{this,new Integer(w),new Integer(h),new Integer(oldw),new Integer(oldh)});
                    return;
                }

                ImLogger.d("SessionHomeGuideHelper", "initHeaderListener dismiss");
                dismiss();
            }
        });
    }

    public final void showAllGroupGuide(View allGroupView) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"1208351549")){
            change.ipc$dispatch("1208351549",new Object[]{this,allGroupView});
            return;
        }


        // Text for step two, with "2/2 " formatted into the skip label.
        final GuideTipModel contentModel = new GuideTipModel(ResourceUtils.getString(StringRes4.dt_im_conv_tutorial_all_group_title), ResourceUtils.getString(StringRes4.dt_im_conv_tutorial_all_group_content),
                ResourceUtils.getContext().getResources().getString(StringRes4.dt_at_guide_skip, "2/2 "), ResourceUtils.getString(StringRes4.dt_try_it_now));
        secondGuide = new CommonGuideView(activity);
        int[] location = new int[2];
        // Position is read now in window coordinates; if the view is not laid out yet, its width
        // and height are zero and the hole is empty.
        allGroupView.getLocationInWindow(location);

        int left = location[0];
        int top = location[1];

        int hollowOffsetInPx = DimenConst.hollowInset;// 有挖空效果的左边右边padding
        // Narrowed by the inset on both sides but full height: a view at (40, 300), 200 by 80 px,
        // with an inset of 16 gives Rect(56, 300, 224, 380).
        Rect hollowRect = new Rect(
                left + hollowOffsetInPx,// left
                top,// top
                left + allGroupView.getWidth() - hollowOffsetInPx,// right
                top + allGroupView.getHeight()// bottom
        );

        // Unlike step one, the result of show is ignored here, and neither guideShown nor the
        // stored flag is touched.
        secondGuide.show(hollowRect, contentModel, GuidePosition.DOWN, new GuideHollowConfig() {
            private static transient IpChange $ipChange;

            @Override
            public int getHollowOffsetInPx() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change,"2017468280")) {
                    return ((Integer) change.ipc$dispatch("2017468280",new Object[]{this})).intValue();
                } else {
                    return 0;
                }
            }

            @Override
            public int hollowPaddingTargetInPx() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change,"1757056720")) {
                    return ((Integer) change.ipc$dispatch("1757056720",new Object[]{this})).intValue();
                } else {
                    return 0;
                }
            }

            @Override
            public float hollowRadiusInPx() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change,"408041775")) {
                    return ((Float) change.ipc$dispatch("408041775",new Object[]{this})).floatValue();
                } else {
                    return DimenConst.hollowRadius;
                }
            }
        }, new OnGuideClickListener() {
            private static transient IpChange $ipChange;

            @Override
            public void onNextClick() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change,"-1524454680")) {
                     change.ipc$dispatch("-1524454680",new Object[]{this});
                } else {
                    // Both buttons only hide step two with GONE, which ends the tour; the view
                    // stays referenced in secondGuide.
                    getSecondGuide(SessionHomeGuideHelper.this).setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancelClick() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change,"718208367")) {
                     change.ipc$dispatch("718208367",new Object[]{this});
                } else {
                    getSecondGuide(SessionHomeGuideHelper.this).setVisibility(View.GONE);
                }
            }
        }, null);

    }

    /**
     * The parameters are used, not the fields, so a caller may pass other views than the ones
     * given to the constructor.
     */
    public final void scheduleGuide(@NonNull View firstView, @NonNull View secondView, @NonNull FragmentHost host) {

        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"-981292142")){
            change.ipc$dispatch("-981292142",new Object[]{this,firstView,secondView,host});
            return;
        }
        // Set once step one has shown; after that the tour never starts again from this storage,
        // and guideShown is synced so later calls stop sooner.
        if (KeyValueStore.getBoolean("sp_session_v7_tab_guide")) {
            guideShown = true;
            return;
        }

        // A zero delay still defers the runnable until the code now running on the main thread has
        // returned.
        firstView.postDelayed(new GroupUpdateGuideRunnable(this, host, firstView, secondView), 0);
    }

    /**
     * Only closes the guides; guideShown and the stored flag are left as they are.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"279896593")){
            change.ipc$dispatch("279896593",new Object[]{this,newConfig});
            return;
        }
        ImLogger.d("SessionHomeGuideHelper", "onConfigurationChanged dismiss");
        dismiss();
    }

    public void showIfNeeded() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change,"952337199")) {
            change.ipc$dispatch("952337199",new Object[]{this});
            return;
        }

        // After these checks, each call queues one more attempt.
        if (guideShown || activity == null) {
            return;
        }

        if (firstView == null || secondView == null || fragmentHost == null) {
            return;
        }

        scheduleGuide(firstView, secondView, fragmentHost);
    }


    /**
     * Closes only guides that are showing, so nothing happens when it is called before any guide
     * exists or twice in a row.
     */
    public final void dismiss() {

        IpChange change = $ipChange;
        if(AndroidInstantRuntime.support(change,"173472004")){
            change.ipc$dispatch("173472004",new Object[]{this});
            return;
        }
        if (firstGuide != null && firstGuide.isShowing()) {
            firstGuide.dismiss();
            ImLogger.d("SessionHomeGuideHelper", "dismiss step1 dismiss");
        }
        if (secondGuide != null && secondGuide.isShowing()) {
            secondGuide.dismiss();
            ImLogger.d("SessionHomeGuideHelper", "dismiss step2 dismiss");
        }
    }

    /**
     * Deferred step one; it holds strong references to the helper and both views until it runs.
     */
    public static class GroupUpdateGuideRunnable implements Runnable {
        private static transient IpChange $ipChange;

        public final SessionHomeGuideHelper guideHelper;
        public final FragmentHost host;
        public final View firstView;
        public final View secondView;

        public GroupUpdateGuideRunnable(SessionHomeGuideHelper guideHelper, FragmentHost host, View firstView, View secondView) {
            this.guideHelper = guideHelper;
            this.host = host;
            this.firstView = firstView;
            this.secondView = secondView;
        }

        @Override
        public void run() {

            IpChange change = $ipChange;
            if(AndroidInstantRuntime.support(change,"-654002575")){
                change.ipc$dispatch("-654002575",new Object[]{this});
                return;
            }
            // Each check below simply returns with nothing stored and guideShown still false, so a
            // later showIfNeeded can try again.
            if (!ActivityUtils.isActivityAlive(getActivity(guideHelper))) {
                return;
            }
            if (host.isDestroy()) {
                return;
            }
            if (!host.isResume()) {// 需要在onResume之后执行
                return;
            }

            // isShown also fails when an ancestor is hidden, so the tour never highlights an
            // invisible anchor.
            if (!firstView.isShown()) {
                return;
            }
            // Text for step one, with "1/2 " formatted into the skip label.
            final GuideTipModel contentModel = new GuideTipModel(ResourceUtils.getString(StringRes4.dt_im_conv_tutorial_group_update_title), ResourceUtils.getString(StringRes4.dt_im_conv_tutorial_group_update_content),
                    ResourceUtils.getContext().getResources().getString(StringRes4.dt_at_guide_skip, "1/2 "), ResourceUtils.getString(StringRes4.dt_tab_app_guide_next));

            // Stored on the helper before show, so dismiss and the click listener can reach it.
            setFirstGuide(guideHelper, new CommonGuideView(getActivity(guideHelper)));

            int[] location = new int[2];
            firstView.getLocationInWindow(location);

            int left = location[0];
            int top = location[1];
            int hollowOffsetInPx = DimenConst.hollowInset;

            Rect hollowRect = new Rect(left + hollowOffsetInPx, top, left + firstView.getWidth() - hollowOffsetInPx, top + firstView.getHeight());

            boolean succeed = getFirstGuide(guideHelper).show(hollowRect, contentModel, GuidePosition.DOWN, new HollowStyleConfig(this), new GroupGuideClickListener(this), null);

            // Only a successful show is recorded; the flag then makes every later scheduleGuide
            // return early, so step one appears once per storage.
            if (succeed) {
                setGuideShown(guideHelper, true);
                KeyValueStore.putBoolean("sp_session_v7_tab_guide", true);
            }
        }
    }

    /**
     * Hole style for step one: zero offset and padding and the shared radius, the same values step
     * two builds inline.
     */
    public static class HollowStyleConfig extends GuideHollowConfig {
        private static transient IpChange $ipChange;
        public final GroupUpdateGuideRunnable runnable;

        public HollowStyleConfig(GroupUpdateGuideRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public int getHollowOffsetInPx() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change,"1482797804")) {
                return ((Integer) change.ipc$dispatch("1482797804",new Object[]{this})).intValue();
            } else {
                return 0;
            }
        }

        @Override
        public int hollowPaddingTargetInPx() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change,"328139740")) {
                return ((Integer) change.ipc$dispatch("328139740",new Object[]{this})).intValue();
            } else {
                return 0;
            }
        }

        @Override
        public float hollowRadiusInPx() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change,"1055529379")) {
                return ((Float) change.ipc$dispatch("1055529379",new Object[]{this})).floatValue();
            } else {
                // 挖空区域的 圆角值
                return DimenConst.hollowRadius;
            }
        }
    }

    /**
     * Cancel only hides step one, so step two never appears, while the flag stored after show
     * still stops any later tour.
     */
    public static class GroupGuideClickListener implements OnGuideClickListener {
        private static transient IpChange $ipChange;
        public final GroupUpdateGuideRunnable runnable;

        public GroupGuideClickListener(GroupUpdateGuideRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onNextClick() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change,"-1013624332")) {
                 change.ipc$dispatch("-1013624332",new Object[]{this});
            } else {
                getFirstGuide(runnable.guideHelper).setVisibility(View.GONE);

                // 触发下一个新手引导
                GroupUpdateGuideRunnable task = runnable;
                // Step two is anchored on the secondView captured by the runnable, which is the
                // view passed to scheduleGuide.
                triggerAllGroupGuide(task.guideHelper, task.secondView);
            }
        }

        @Override
        public void onCancelClick() {
            IpChange change = $ipChange;
            if (AndroidInstantRuntime.support(change,"1999901051")) {
                 change.ipc$dispatch("1999901051",new Object[]{this});
            } else {
                getFirstGuide(runnable.guideHelper).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The runnable needs isDestroy to be false and isResume to be true before it shows anything.
     */
    public interface FragmentHost {
        boolean isResume();

        boolean isDestroy();
    }

    /**
     * Static accessors over the helper's members; the nested static classes use several of them in
     * place of direct field access.
     */
    public static void dismiss(SessionHomeGuideHelper guideHelper) {
        guideHelper.dismiss();
    }

    public static Activity getActivity(SessionHomeGuideHelper guideHelper) {
        return guideHelper.activity;
    }

    public static CommonGuideView getFirstGuide(SessionHomeGuideHelper guideHelper) {
        return guideHelper.firstGuide;
    }

    /**
     * Returns the assigned value, as the assignment expression yields it.
     */
    public static CommonGuideView setFirstGuide(SessionHomeGuideHelper guideHelper, CommonGuideView firstGuide) {
        return guideHelper.firstGuide = firstGuide;
    }

    public static void triggerAllGroupGuide(SessionHomeGuideHelper guideHelper, View allGroupView) {
        guideHelper.showAllGroupGuide(allGroupView);
    }

    public static boolean setGuideShown(SessionHomeGuideHelper guideHelper, boolean shown) {
        return guideHelper.guideShown = shown;
    }

    public static CommonGuideView getSecondGuide(SessionHomeGuideHelper guideHelper) {
        return guideHelper.secondGuide;
    }
}
