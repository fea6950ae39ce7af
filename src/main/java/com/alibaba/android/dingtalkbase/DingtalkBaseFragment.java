/*
 * Base fragment that ties page-view analytics to the fragment lifecycle and to visibility changes
 * coming from hiding, user-visible hints and parent fragments. trackPageEnter and trackPageLeave
 * flip the shared pageTracked flag, and onResume, onPause, onHiddenChanged, setUserVisibleHint and
 * onAttach read that flag, hasSpmCnt and isParentVisible to decide which event to send. onCreate
 * caches the application, arguments and support action bar, and onCreateView inflates getLayoutId
 * into rootView. The destroy callbacks release the host activity's image bindings at a point
 * chosen by useScopedStorage. Every method first offers its call to $ipChange and skips its own
 * body when that object claims it.
 */
package com.alibaba.android.dingtalkbase;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalkbase.performance.preload.AsyncViewPreLoader;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.impl.statistics.ut.DoraemonUT;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActivityUtils;
import unnamed.AppContextHolder;
import unnamed.ImLogger2;
import unnamed.StringUtils4;
import unnamed.CallbackWrapper;
import unnamed.FeatureConfig;
import unnamed.SpmReporter;

/**
 * Fragment基类
 */
public abstract class DingtalkBaseFragment extends Fragment {
    /**
     * Checked at the top of each method: when AndroidInstantRuntime.support reports that this
     * object handles the method's key, the call and its arguments go to ipc$dispatch, and that
     * result replaces the method body.
     */
    private static transient IpChange $ipChange;
    /**
     * Computed once when the class loads, so AppContextHolder must already hold a context by then;
     * it decides whether image views are unbound in onDestroyView (true) or in onDestroy (false).
     */
    public static boolean useScopedStorage = AppContextHolder.getInstance().getContext().getApplicationInfo().targetSdkVersion >= 29 && FeatureConfig.getInstance().getSettings().isScopedStorageEnabled(); //targetSdk >= 29 并且配置开关开启
    public Application application;
    /**
     * 当前Fragment的rootView
     */
    public View rootView;
    /**
     * Change状态策略管理对象
     */
    public DingtalkChooseBinder chooseBinder;
    /**
     * 是否已调用trackPageEnter表示页面进入
     */
    public boolean pageTracked = false;
    /**
     * Never null after onCreate, because an empty Bundle stands in when no arguments were set.
     */
    public Bundle fragmentArguments;
    /**
     * 页面是否可见，子Fragment生命周期才能对接上对应的跟父Fragment是否可见的逻辑
     */
    public boolean pageVisible = false;
    /**
     * 标识setUserVisibleHint(true),是否已调用 true表示已调用，排除单纯是由于onResume回调导致的
     */
    public boolean visibleHintApplied = false;
    /**
     * Stays null when the host is not an AppCompatActivity or when the lookup throws.
     */
    public ActionBar supportActionBar;

    /**
     * 父容器是否可见
     */
    public final boolean isParentVisible() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1316483082")) {
            return (Boolean) ipChange.ipc$dispatch("-1316483082", new Object[]{this});
        }

        Fragment parent = this.getParentFragment();
        if (parent == null) {
            //认为没有父容器
            return true;
        }
        // Walks up the parent chain, so every ancestor must be a DingtalkBaseFragment with a true
        // hint. Example: child, then parent (hint true), then grandparent (hint false) gives
        // false. Reaching a fragment with no parent gives true, and a parent of any other Fragment
        // type gives false.
        if (parent instanceof DingtalkBaseFragment) {
            return parent.getUserVisibleHint() && ((DingtalkBaseFragment) parent).isParentVisible();
        }
        return false;
    }

    /**
     * 设置{@link DingtalkChooseBinder}
     */
    public void setChooseBinder(DingtalkChooseBinder binder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1691890889")) {
            ipChange.ipc$dispatch("1691890889", new Object[]{this, binder});
            return;
        }

        // The binder is stored before the default is dispatched, so a new binder starts from
        // getDefaultOperation; the base default is null and is passed on as is.
        chooseBinder = binder;
        dispatchOperation(getDefaultOperation());
    }

    public final void dispatchOperation(DingtalkChooseBinder.Operation operation) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1954399095")) {
            ipChange.ipc$dispatch("1954399095", new Object[]{this, operation});
            return;
        }

        // Without a binder the operation is dropped silently.
        if (chooseBinder != null) {
            chooseBinder.applyOperation(operation);
        }
    }

    /**
     * 页面进入
     */
    public void trackPageEnter() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "583466982")) {
            ipChange.ipc$dispatch("583466982", new Object[]{this});
            return;
        }

        // Set before reporting so the lifecycle callbacks treat an enter as outstanding from this
        // point on.
        pageTracked = true;
        // The host activity's intent extras go out with the enter event; this is null when the
        // fragment is detached or the activity has no intent.
        Bundle data = getActivity() != null && getActivity().getIntent() != null ? getActivity().getIntent().getExtras() : null;
        DoraemonUT.trackPageEnter(getActivity(), getPageName(), data, true);

        //更新spmCnt
        DoraemonUT.updatePageSpmCnt(getActivity(), getPageSpmCnt(), getPageArgs());

        // 上报spm基础信息
        SpmReporter.report(getActivity(), getPageName());
    }

    /**
     * 页面离开
     */
    public void trackPageLeave() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-28002393")) {
            ipChange.ipc$dispatch("-28002393", new Object[]{this});
            return;
        }

        // Cleared first, so a later onPause or hint change that checks pageTracked will not send a
        // second leave.
        pageTracked = false;
        Bundle data = getActivity() != null && getActivity().getIntent() != null ? getActivity().getIntent().getExtras() : null;
        // 回传Intent中ut-map携带的数据
        Map<String, String> params = new HashMap<>();
        if (data != null) {
            // Only a Map stored under ut-map is copied. Any exception while copying is logged, and
            // the leave event still goes out with whatever entries were copied.
            Object utMap = data.get("ut-map");
            if (utMap instanceof Map) {
                try {
                    params.putAll((Map) utMap);
                } catch (Exception e) {
                    ImLogger2.log("DingtalkBase", null,
                            StringUtils4.concat("[DingtalkBaseFragment] trackPageLeave error=", e.getMessage()));
                }
            }
        }
        CallbackWrapper.getInstance().leavePage(getActivity(), getPageName(), params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1903507160")) {
            ipChange.ipc$dispatch("-1903507160", new Object[]{this, savedInstanceState});
            return;
        }

        super.onActivityCreated(savedInstanceState);
        //设置option无效
        setHasOptionsMenu(false);
    }

    @Override
    public void onAttach(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1665075944")) {
            ipChange.ipc$dispatch("1665075944", new Object[]{this, context});
            return;
        }

        super.onAttach(context);
        // Re-reports an enter only while pageTracked is still true from an earlier enter, so the
        // first attach of a fresh fragment never reports.
        if (hasSpmCnt() && pageTracked) {
            trackPageEnter();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1961657493")) {
            ipChange.ipc$dispatch("-1961657493", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        // Relies on the fragment already being attached to an activity here, which the Fragment
        // lifecycle provides after onAttach.
        application = getActivity().getApplication();
        this.fragmentArguments = this.getArguments();
        if (this.fragmentArguments == null) {
            this.fragmentArguments = new Bundle();
        }
        try {
            // The lookup is wrapped in try so a failure leaves supportActionBar null instead of
            // failing onCreate.
            if (getActivity() != null && getActivity() instanceof AppCompatActivity) {
                this.supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2091059563")) {
            ipChange.ipc$dispatch("2091059563", new Object[]{this});
            return;
        }

        // 解绑当前Activity中的图片View
        if (this.shouldUnbindViews() && !useScopedStorage) {
            // Unbinding covers the whole host activity, not only this fragment's views. It is
            // skipped when the IMAGE artifact is missing or the activity is gone.
            ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
            if (magician != null && this.getActivity() != null) {
                magician.unBindViews(this.getActivity());
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-411484794")) {
            ipChange.ipc$dispatch("-411484794", new Object[]{this});
            return;
        }

        super.onDestroyView();
        // 解绑当前Activity中的图片View
        if (this.shouldUnbindViews() && useScopedStorage) {
            ImageMagician magician = (ImageMagician) Doraemon.getArtifact("IMAGE");
            if (magician != null && this.getActivity() != null) {
                magician.unBindViews(this.getActivity());
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1246876332")) {
            return (LayoutInflater) ipChange.ipc$dispatch("1246876332", new Object[]{this, savedInstanceState});
        }

        //通过AsyncViewPreLoader包装LayoutInflater
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return AsyncViewPreLoader.wrapInflater(getContext(), inflater);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-11547527")) {
            ipChange.ipc$dispatch("-11547527", new Object[]{this, hidden});
            return;
        }

        super.onHiddenChanged(hidden);
        // A page that follows its parent turns hiding into a user-visible hint, so
        // setUserVisibleHint does the tracking and checks the parent. Any other page maps showing
        // straight to enter and hiding to leave.
        if (isPageVisible()) {
            setUserVisibleHint(!hidden);
        } else {
            if (hasSpmCnt()) {
                if (!hidden) {
                    trackPageEnter();
                } else {
                    trackPageLeave();
                }
            }
        }
    }

    @Override
    public void onPause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1854194193")) {
            ipChange.ipc$dispatch("-1854194193", new Object[]{this});
            return;
        }

        super.onPause();
        // Leave is sent only if this fragment held a true hint and an enter is still outstanding,
        // which keeps enter and leave paired.
        if (hasSpmCnt() && getUserVisibleHint() && pageTracked) {
            trackPageLeave();
        }
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2341368")) {
            ipChange.ipc$dispatch("2341368", new Object[]{this});
            return;
        }

        super.onResume();

        // False only on the first resume of a parent-following page, where the synthetic
        // setUserVisibleHint(true) already did the tracking. Example: on first resume with
        // pageVisible true, the hint is set, visibleHintApplied becomes true and no second enter
        // is sent. Later resumes reach the check below, which also needs visible parents and no
        // outstanding enter.
        boolean resumedNormally = false;
        if (isPageVisible() && !visibleHintApplied) {
            //首次onResume时等同于setUserVisibleHint(true)
            setUserVisibleHint(true);
            visibleHintApplied = true;
        } else {
            resumedNormally = true;
        }
        if (hasSpmCnt() && resumedNormally && getUserVisibleHint() && isParentVisible() && !pageTracked) {
            //从onResume转发过来
            trackPageEnter();
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "844837948")) {
            ipChange.ipc$dispatch("844837948", new Object[]{this, visible});
            return;
        }
        // Tracking runs before super stores the new hint. A true hint enters only when the parents
        // are visible. A false hint, or a true one under a hidden parent, sends leave only if an
        // enter is outstanding.
        if (hasSpmCnt()) {
            if (visible && isParentVisible()) {
                trackPageEnter();
            } else if (pageTracked) {
                trackPageLeave();
            }
        }
        super.setUserVisibleHint(visible);
    }

    /**
     * 销毁时是否需要调用{@link ImageMagician#unBindViews}解绑所在Activity中的View，
     * 不需要时请重写本方法返回false。
     *
     * @return 是否需要进行Unbind所有View组件的操作
     */
    public boolean shouldUnbindViews() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-335510198")) {
            return (Boolean) ipChange.ipc$dispatch("-335510198", new Object[]{this});
        }

        return true;
    }

    public DingtalkChooseBinder.Operation getDefaultOperation() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-465023805")) {
            return (DingtalkChooseBinder.Operation) ipChange.ipc$dispatch("-465023805", new Object[]{this});
        }

        // Null by default; setChooseBinder forwards this value to the binder.
        return null;
    }

    /**
     * 子Fragment相关逻辑是否响应父Fragment变化
     */
    public boolean isPageVisible() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1229356395")) {
            return (Boolean) ipChange.ipc$dispatch("1229356395", new Object[]{this});
        }

        // Backed by pageVisible, which is false unless setPageVisible was called.
        return pageVisible;
    }

    /**
     * 页面是否已配置spm相关埋点数据
     */
    public final boolean hasSpmCnt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "744181090")) {
            return (Boolean) ipChange.ipc$dispatch("744181090", new Object[]{this});
        }

        // Gates all automatic tracking. The base getPageSpmCnt returns null, so a subclass must
        // return a non-empty value before the lifecycle callbacks report any enter or leave.
        return !TextUtils.isEmpty(getPageSpmCnt());
    }

    /**
     * 刷新页面的方法，原则上所有页面都可以走该方法,父类空实现
     */
    public void refresh2() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1788104062")) {
            ipChange.ipc$dispatch("-1788104062", new Object[]{this});
            return;
        }

    }

    @Override
    public Context getContext() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-595235197")) {
            return (Context) ipChange.ipc$dispatch("-595235197", new Object[]{this});
        }

        // Activity为空时返回Application
        return this.getActivity() == null ? application : this.getActivity();
    }

    /**
     * Layout resource that onCreateView inflates into rootView.
     */
    public abstract int getLayoutId();

    @Nullable
    public Map<String, String> getPageArgs() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1222365849")) {
            return (Map) ipChange.ipc$dispatch("1222365849", new Object[]{this});
        }

        return null;
    }

    public String getPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-428625814")) {
            return (String) ipChange.ipc$dispatch("-428625814", new Object[]{this});
        }

        // The reported page name defaults to the runtime class's simple name, so each subclass
        // reports under its own name.
        return getClass().getSimpleName();
    }

    public String getPageSpmCnt() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1074314104")) {
            return (String) ipChange.ipc$dispatch("1074314104", new Object[]{this});
        }

        return null;
    }

    public boolean isDestroyed() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1087931835")) {
            return (Boolean) ipChange.ipc$dispatch("1087931835", new Object[]{this});
        }

        // Reports destroyed whenever ActivityUtils does not judge the current host activity valid,
        // including after detach, when getActivity returns null.
        return !ActivityUtils.isActivityValid(getActivity());
    }

    /**
     * Must be set before the first onResume, which uses it to decide whether to synthesize
     * setUserVisibleHint(true).
     */
    public void setPageVisible(boolean pageVisible) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1383369667")) {
            ipChange.ipc$dispatch("1383369667", new Object[]{this, pageVisible});
            return;
        }

        this.pageVisible = pageVisible;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1091685177")) {
            return (View) ipChange.ipc$dispatch("1091685177", new Object[]{this, inflater, container, savedInstanceState});
        }

        // attachToRoot is false because the FragmentManager adds the returned view to container
        // itself; rootView keeps the view for getMFragmentView.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDetach() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-157325102")) {
            ipChange.ipc$dispatch("-157325102", new Object[]{this});
            return;
        }

        super.onDetach();
    }

    /** The fragment's view made from its layout (rootView), under the name the meeting pages read. */
    public View getMFragmentView() {
        return rootView;
    }
}
