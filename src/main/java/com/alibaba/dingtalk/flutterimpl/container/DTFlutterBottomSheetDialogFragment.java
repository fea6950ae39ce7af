/*
 * Shows a Flutter page for a URL inside a Material bottom sheet dialog, kept as one instance per
 * activity under the tag "DTFlutterBottomSheetDialogFragment". showBottomSheet puts the URL in the
 * arguments. onCreate reads it back along with two query parameters: the sheet height and whether
 * pulling down closes the sheet. On each onStart after creation or resume, the child Flutter
 * fragment is placed into the sheet's container and then setHeight sizes and expands the sheet.
 * The child is either the one passed in or one fetched synchronously or asynchronously, depending
 * on a feature toggle. The stopped flag is set in onStop and cleared in onResume, so a restart
 * after onStop only changes the window animation and neither replaces the content nor resizes.
 */
package com.alibaba.dingtalk.flutterimpl.container;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.dingtalk.flutterimpl.platform.plugin.IContainerDelegate;
import com.alibaba.dingtalk.flutterinterface.FlutterInterface;
import com.alibaba.dingtalk.flutterinterface.FlutterValueCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Map;

import unnamed.ActivityIdRes;
import unnamed.ActivityUtils;
import unnamed.FeatureToggles;
import unnamed.FlutterEngineManager;
import unnamed.FlutterLogger;
import unnamed.FlutterLayoutIds;
import unnamed.StringUtils4;
import unnamed.StyleIds;
import unnamed.UrlParams;

public class DTFlutterBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Every method here, including those of the anonymous callbacks, first asks
     * AndroidInstantRuntime whether it supports the method's key; if it does, the call goes to
     * this dispatcher and the body is skipped.
     */
    private static transient IpChange $ipChange;

    /**
     * Height in dp, taken from the ext_container_height query parameter; 0 or a negative value
     * makes getContainerHeight fall back to 83% of the screen.
     */
    public int containerHeight;

    public String containerUrl;

    /**
     * Flutter fragment to embed, supplied by the caller or stored by the async fetch callback;
     * when null, the replace methods fetch one for containerUrl.
     */
    public Fragment childFragment;

    /**
     * True between onStop and the next onResume, so the onStart that follows a stop skips
     * rebuilding the content.
     */
    public boolean stopped;

    /**
     * Becomes false only when ext_pull_to_close is exactly "0"; setHeight passes it to
     * setHideable.
     */
    public boolean pullToClose = true;

    /**
     * Looks up the existing sheet by tag and creates one only if none exists. An existing sheet
     * that is not added is shown again with its old arguments, so the url and childFragment passed
     * here are ignored for it. An added, visible sheet is left as it is.
     */
    public static void showBottomSheet(FragmentActivity activity, String url, Fragment childFragment) {

        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1198695662")) {
            ipChange.ipc$dispatch("1198695662", new Object[]{activity, url, childFragment});
            return;
        }

        // A null activity or an empty URL does nothing, as does an activity that ActivityUtils
        // reports as invalid.
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(
                "DTFlutterBottomSheetDialogFragment");
        if (fragment == null || !fragment.isAdded()) {
            if (fragment == null) {
                // The child is set before show, so the first onStart can insert it without
                // fetching.
                DTFlutterBottomSheetDialogFragment dialogFragment
                        = new DTFlutterBottomSheetDialogFragment();
                dialogFragment.setChildFragment(childFragment);
                fragment = dialogFragment;
                Bundle args = new Bundle();
                args.putString("key_arg_flutter_container_url", url);
                fragment.setArguments(args);
            }
            if (fragment instanceof DTFlutterBottomSheetDialogFragment) {
                ((DTFlutterBottomSheetDialogFragment)fragment).show(activity.getSupportFragmentManager(),
                        "DTFlutterBottomSheetDialogFragment");
            }
        }
        else if (fragment.isHidden() && fragment instanceof DTFlutterBottomSheetDialogFragment) {
            // A hidden sheet takes the new child but keeps its original URL from the arguments.
            DTFlutterBottomSheetDialogFragment bottomSheet = (DTFlutterBottomSheetDialogFragment)fragment;
            bottomSheet.setChildFragment(childFragment);
            bottomSheet.show(activity.getSupportFragmentManager(), "DTFlutterBottomSheetDialogFragment");
        }
    }

    /**
     * Returns true only when a visible instance of this class was found and dismissed.
     * dismissAllowingStateLoss lets this succeed even after the activity's state has been saved.
     */
    public static boolean dismissBottomSheet(Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "749176455")) {
            return (boolean)ipChange.ipc$dispatch("749176455", new Object[]{activity});
        }

        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        if (!ActivityUtils.isActivityValid(activity)) {
            return false;
        }
        Fragment fragment = ((FragmentActivity)activity).getSupportFragmentManager()
                .findFragmentByTag("DTFlutterBottomSheetDialogFragment");
        if (fragment == null) {
            return false;
        }
        if (fragment.isVisible() && fragment instanceof DTFlutterBottomSheetDialogFragment) {
            DTFlutterBottomSheetDialogFragment bottomSheet = (DTFlutterBottomSheetDialogFragment)fragment;
            bottomSheet.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * Called from onStart when restarting after onStop, in place of setHeight, which would set the
     * animation style again. Does nothing while the dialog or its window is missing.
     */
    public final void disableWindowAnimations() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "180577636")) {
            ipChange.ipc$dispatch("180577636", new Object[]{this});
            return;
        }

        if(getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setWindowAnimations(-1);
    }

    /**
     * Returns pixels. For example, containerHeight 400 returns dp2px(400), while 0 on a 2000 px
     * tall screen returns (int)(2000 * 0.83f) = 1660.
     */
    public int getContainerHeight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1784668923")) {
            return (int)ipChange.ipc$dispatch("-1784668923", new Object[]{this});
        }

        if (containerHeight > 0) {
            return ActivityUtils.dp2px(getActivity(), containerHeight);
        } else {
            // Default to 83% of the screen height
            return (int)(ActivityUtils.getScreenHeight(getActivity()) * 0.83f);
        }
    }

    /**
     * Synchronous path: uses the stored child if present, otherwise fetches one for containerUrl
     * without storing it in the field. An empty URL or a null fetch result leaves the container
     * unchanged.
     */
    public final void replaceFlutterFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "306959336")) {
            ipChange.ipc$dispatch("306959336", new Object[]{this});
            return;
        }

        if (!TextUtils.isEmpty(containerUrl)) {
            Fragment childFragmentFinal = childFragment;
            if (childFragment != null) {
                FlutterLogger.log("replaceFlutterFragment:mChildFragment is not null");
            }
            else {
                childFragmentFinal = FlutterInterface.getInstance().getFlutterFragment(getActivity(), containerUrl);
                FlutterLogger.log("replaceFlutterFragment:mChildFragment is null, retry getFlutterFragment");
            }
            if (childFragmentFinal != null) {
                FlutterLogger.log("replaceFlutterFragment:childFragment final is not null");
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The "DTFlutterChildFragment" tag is how the bottom sheet callback in setHeight
                // finds this child again.
                transaction.replace(ActivityIdRes.bottom_sheet_dialog_flutter_container, childFragmentFinal, "DTFlutterChildFragment");
                transaction.commitAllowingStateLoss();
            }
            else {
                FlutterLogger.log("replaceFlutterFragment:childFragment final is null");
            }
        }
    }

    /**
     * Async path: a stored child is attached at once. Otherwise one is requested, and the callback
     * both stores it in childFragment and attaches it.
     */
    public final void replaceFlutterFragmentAsync() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1322114292")) {
            ipChange.ipc$dispatch("-1322114292", new Object[]{this});
            return;
        }

        if (!TextUtils.isEmpty(containerUrl)) {
            if (childFragment != null) {
                FlutterLogger.log("replaceFlutterFragmentV2:mChildFragment is not null");
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(
                        ActivityIdRes.bottom_sheet_dialog_flutter_container, childFragment, "DTFlutterChildFragment");
                transaction.commitAllowingStateLoss();
            }
            else {
                FlutterLogger.log("replaceFlutterFragmentV2:mChildFragment is null, retry getFlutterFragmentAsync");
                FlutterInterface.getInstance().getFlutterFragmentAsync(getActivity(), containerUrl,
                        false, new FlutterValueCallback<Fragment>() {
                            @Override
                            public void getValue(@Nullable Fragment value) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "922668527")) {
                                    ipChange.ipc$dispatch("922668527", new Object[]{this, value});
                                    return;
                                }

                                // The result may arrive after the sheet has been removed; in that
                                // case, or when it is null, nothing is attached or stored.
                                if (value != null && isAdded()) {
                                    FlutterLogger.log("replaceFlutterFragmentV2:childFragment final is not null");
                                    childFragment = value;
                                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                    transaction.replace(
                                            ActivityIdRes.bottom_sheet_dialog_flutter_container,
                                            childFragment, "DTFlutterChildFragment");
                                    transaction.commitAllowingStateLoss();
                                }
                                else {
                                    FlutterLogger.log("replaceFlutterFragmentV2:childFragment final is null");
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "458388207")) {
            ipChange.ipc$dispatch("458388207", new Object[]{this, savedInstanceState});
            return;
        }

        // On recreation from saved state, the engine is initialised before super.onCreate restores
        // any saved child fragments. containerUrl has not been read from the arguments yet at this
        // point.
        if (savedInstanceState != null) {
            FlutterLogger.log(StringUtils4.concat("engine retry init, fragment current page: ", containerUrl));
            FlutterEngineManager.getInstance().init(false, null);
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            containerUrl = bundle.getString("key_arg_flutter_container_url");
            Uri uri = Uri.parse(containerUrl);
            // Query parameters of the container URL carry the optional sheet settings.
            Map<String, Object> params = UrlParams.parseQuery(uri);
            Object heightObj = params.get("ext_container_height");
            // A non-numeric height is logged and containerHeight stays 0, giving the 83% default.
            if (heightObj instanceof String) {
                try {
                    containerHeight = Integer.parseInt((String)heightObj);
                } catch (NumberFormatException e) {
                    FlutterLogger.log(StringUtils4.concat("invalid ext_container_height: ", (String)heightObj));
                }
            }

            Object pullToCloseObj = params.get("ext_pull_to_close");
            if (pullToCloseObj instanceof String) {
                // For example, "0" disables pull-to-close, while "1", "false" or any other string
                // keeps it enabled.
                this.pullToClose = !TextUtils.equals((String) pullToCloseObj, "0");
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1578798808")) {
            return (Dialog)ipChange.ipc$dispatch("1578798808", new Object[]{this, savedInstanceState});
        }

        // Uses the sheet dialog with the DtTheme_FlutterBottomDialogStyle theme, and falls back to
        // the default dialog only when there is no context.
        if (getContext() != null) {
            return new BottomSheetDialog(getContext(), StyleIds.DtTheme_FlutterBottomDialogStyle);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1625622772")) {
            ipChange.ipc$dispatch("1625622772", new Object[]{this});
            return;
        }

        super.onResume();
        stopped = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outstate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "63247434")) {
            ipChange.ipc$dispatch("63247434", new Object[]{this, outstate});
            return;
        }

        super.onSaveInstanceState(outstate);
        // Saved under the same key used for the arguments; onViewStateRestored reads it back.
        if (!TextUtils.isEmpty(containerUrl)) {
            outstate.putString("key_arg_flutter_container_url", containerUrl);
        }
    }

    @Override
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2035820153")) {
            ipChange.ipc$dispatch("-2035820153", new Object[]{this});
            return;
        }

        super.onStart();
        // Restarting after a stop keeps the current child and height and only switches the window
        // animation.
        if (stopped) {
            disableWindowAnimations();
            return;
        }
        if (FeatureToggles.isAsyncFlutterFragmentEnabled()) {
            replaceFlutterFragmentAsync();
        } else {
            replaceFlutterFragment();
        }
        // Runs after the child is placed or requested, so the sheet is sized and expanded even
        // while an async fetch is still pending.
        setHeight(getContainerHeight());
    }

    @Override
    public void onStop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-468516865")) {
            ipChange.ipc$dispatch("-468516865", new Object[]{this});
            return;
        }

        super.onStop();
        stopped = true;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1281105363")) {
            ipChange.ipc$dispatch("-1281105363", new Object[]{this, savedInstanceState});
            return;
        }

        super.onViewStateRestored(savedInstanceState);
        // Only a non-empty saved URL replaces the one read from the arguments.
        if (savedInstanceState != null) {
            String urlInstance = savedInstanceState.getString("key_arg_flutter_container_url", "");
            if (!TextUtils.isEmpty(urlInstance)) {
                containerUrl = urlInstance;
            }
        }
    }

    /**
     * Applies the window animation and a transparent background, then sets Material's sheet view
     * to the given height and gives the same container height as the peek height. It also applies
     * pullToClose as hideability, installs the state callback and expands the sheet. A missing
     * dialog, window or sheet view stops the method before any further step.
     */
    public final void setHeight(int height) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "473769730")) {
            ipChange.ipc$dispatch("473769730", new Object[]{this, height});
            return;
        }

        BottomSheetDialog dialog = (BottomSheetDialog)getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        //设置弹出窗口动画
        window.setWindowAnimations(StyleIds.DtTheme_FlutterBottomDialogAnimationStyle);
        //设置背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // design_bottom_sheet is the id of the sheet container that BottomSheetDialog creates; its
        // behavior controls dragging and state.
        View bottomSheetInternal = window.findViewById(R.id.design_bottom_sheet);

        if (bottomSheetInternal == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = bottomSheetInternal.getLayoutParams();
        layoutParams.height = height;
        bottomSheetInternal.setLayoutParams(layoutParams);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetInternal);

        behavior.setPeekHeight(getContainerHeight());
        behavior.setHideable(pullToClose);
        behavior.setBottomSheetCallback(
                new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "1525617858")) {
                            ipChange.ipc$dispatch("1525617858", new Object[]{this, bottomSheet, newState});
                            return;
                        }

                        // A child that does not implement IContainerDelegate, or is absent, counts
                        // as not scrolled.
                        final Fragment childFragment = getChildFragmentManager().findFragmentByTag("DTFlutterChildFragment");
                        // Keep the sheet expanded while the Flutter page is scrolled down
                        boolean scrolling = (childFragment instanceof IContainerDelegate &&
                                ((IContainerDelegate) childFragment).getPageScrollOffset() > 0);
                        // A drag that starts while the page offset is above 0 is set back to
                        // expanded, so the sheet does not follow the gesture.
                        if (scrolling && newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                            return;
                        }
                        // Hiding is only possible when pullToClose made the sheet hideable; a
                        // hidden sheet is then dismissed so the fragment goes away with it.
                        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            DTFlutterBottomSheetDialogFragment.this.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-414013805")) {
                            ipChange.ipc$dispatch("-414013805", new Object[]{this, bottomSheet, slideOffset});
                            return;
                        }
                    }

                });
        // Opens fully expanded rather than at the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1591385710")) {
            ipChange.ipc$dispatch("-1591385710", new Object[]{this, manager, tag});
            return;
        }

        // DialogFragment.show commits a transaction, which throws once the manager's state is
        // saved, so in that case or after destruction the show is silently skipped.
        if (!manager.isStateSaved() && !manager.isDestroyed()) {
            super.show(manager, tag);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "516806965")) {
            return (View)ipChange.ipc$dispatch("516806965", new Object[]{this, inflater, container, savedInstanceState});
        }

        // The inflated layout holds the bottom_sheet_dialog_flutter_container that both replace
        // methods fill.
        return inflater.inflate(FlutterLayoutIds.fragment_layout_bottom_sheet_flutter, container, false);
    }

    /**
     * Takes effect only at the next onStart that is not a restart after a stop.
     */
    public void setChildFragment(Fragment childFragment) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1095826806")) {
            ipChange.ipc$dispatch("-1095826806", new Object[]{this, childFragment});
            return;
        }

        this.childFragment = childFragment;
    }
}
