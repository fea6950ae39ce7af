/*
 * Shows a Flutter page for a URL in a plain dialog, kept as one instance per activity under the
 * tag "DTFlutterDialogFragment". showDialog stores the URL in the arguments. onCreate applies the
 * dialog theme and reads an optional dp height from the URL's converted query parameters. onStart
 * fills the dialog's container with a Flutter fragment, fetched synchronously or asynchronously
 * depending on a feature toggle, but only while the container is empty. onResume resizes the
 * window to full screen width and that height when one was given.
 */
package com.alibaba.dingtalk.flutterimpl.container;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.dingtalk.flutterinterface.FlutterInterface;
import com.alibaba.dingtalk.flutterinterface.FlutterValueCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

import unnamed.ActivityIdRes;
import unnamed.ActivityUtils;
import unnamed.FeatureToggles;
import unnamed.FlutterLayoutIds;
import unnamed.StyleIds;
import unnamed.UrlParams;

public class DTFlutterDialogFragment extends DialogFragment {
    private static transient IpChange $ipChange;

    /**
     * Same lookup as the bottom sheet: a new instance is created only when none exists under the
     * tag. A not-added instance is reshown with its old URL, and a visible one is left alone.
     */
    public static void showDialog(FragmentActivity activity, String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1936047482")) {
            ipChange.ipc$dispatch("1936047482", new Object[]{activity, url});
            return;
        }

        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("DTFlutterDialogFragment");
        if (fragment == null || !fragment.isAdded()) {
            if (fragment == null) {
                fragment = new DTFlutterDialogFragment();
                Bundle args = new Bundle();
                args.putString("key_arg_flutter_url", url);
                fragment.setArguments(args);
            }
            if (fragment instanceof DTFlutterDialogFragment) {
                ((DTFlutterDialogFragment)fragment).show(activity.getSupportFragmentManager(),"DTFlutterDialogFragment");
            }
        } else if (fragment.isHidden() && fragment instanceof DTFlutterDialogFragment) {
            ((DTFlutterDialogFragment)fragment).show(activity.getSupportFragmentManager(),"DTFlutterDialogFragment");
        }
    }

    /**
     * Returns true only when a visible instance was found and dismissed. Unlike the bottom sheet
     * it calls plain dismiss.
     */
    public static boolean dismissDialog(Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "349057803")) {
            return (boolean)ipChange.ipc$dispatch("349057803", new Object[]{activity});
        }

        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        if (!ActivityUtils.isActivityValid(activity)) {
            return false;
        }
        Fragment fragment = ((FragmentActivity)activity).getSupportFragmentManager()
                .findFragmentByTag("DTFlutterDialogFragment");
        if (fragment == null) {
            return false;
        }
        if (fragment.isVisible() && fragment instanceof DTFlutterDialogFragment) {
            ((DTFlutterDialogFragment)fragment).dismiss();
            return true;
        }
        return false;
    }

    /**
     * Dialog height in dp from f_container_height; 0 means the theme decides the size.
     */
    public int containerHeight;

    /**
     * Read from the arguments in every onCreate; this class does not write it to saved state.
     */
    public String containerUrl;

    /**
     * Fetches a new Flutter fragment on every call; onStart calls it only while the container is
     * empty. No tag is given.
     */
    public final void replaceDialogFragment() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1652790636")) {
            ipChange.ipc$dispatch("1652790636", new Object[]{this});
            return;
        }

        // Does nothing when the URL is empty or the fetch returns null.
        if (!TextUtils.isEmpty(containerUrl)) {
            Fragment childFragment = FlutterInterface.getInstance().getFlutterFragment(getActivity(), containerUrl);
            if (childFragment != null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Added without a tag, so onStart detects it by container id.
                transaction.replace(ActivityIdRes.dialog_flutter_container, childFragment);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Attaches the fetched fragment only when it is non-null and this dialog is still added. It is
     * not stored; onStart requests one only while the container is empty.
     */
    public final void replaceDialogFragmentAsync() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-763391088")) {
            ipChange.ipc$dispatch("-763391088", new Object[]{this});
            return;
        }

        if (!TextUtils.isEmpty(containerUrl)) {
            FlutterInterface.getInstance().getFlutterFragmentAsync(getActivity(), containerUrl, false, new FlutterValueCallback<Fragment>() {
                @Override
                public void getValue(@Nullable Fragment value) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1546852308")) {
                        ipChange.ipc$dispatch("1546852308", new Object[]{this, value});
                        return;
                    }

                    if (value != null && isAdded()) {
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.replace(ActivityIdRes.dialog_flutter_container, value);
                        transaction.commitAllowingStateLoss();
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1911880725")) {
            ipChange.ipc$dispatch("-1911880725", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        // setStyle runs before the dialog is created, so FlutterDialogTheme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.FlutterDialogTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            containerUrl = bundle.getString("key_arg_flutter_url");
            Uri uri = Uri.parse(containerUrl);
            Map<String, Object> initParams = UrlParams.convertParams(UrlParams.parseQuery(uri), true);
            // Read from the converted parameters under "f_container_height". An absent,
            // non-string or non-numeric value keeps 0, which leaves the dialog at its theme size.
            Object heightObj = initParams.get("f_container_height");
            if (heightObj instanceof String) {
                try {
                    containerHeight = Integer.parseInt((String)heightObj);
                } catch (NumberFormatException e) {
                    // not a number: the theme size stays
                }
            }
        }
    }

    @Override
    public void onResume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1737228664")) {
            ipChange.ipc$dispatch("1737228664", new Object[]{this});
            return;
        }

        super.onResume();
        // Reapplied on every resume. For example, 300 gives a window as wide as the screen and
        // dp2px(300) tall.
        if (containerHeight > 0) {
            Dialog dialog = getDialog();
            if (dialog == null) {
                return;
            }
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setLayout(ActivityUtils.getScreenWidth(getActivity()), ActivityUtils.dp2px(getActivity(), containerHeight));
        }
    }

    @Override
    public void onStart() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "45990019")) {
            ipChange.ipc$dispatch("45990019", new Object[]{this});
            return;
        }

        super.onStart();
        // A fragment already in the container, such as one restored by the child fragment manager
        // or added by an earlier start, is kept and no new one is fetched.
        if (getChildFragmentManager().findFragmentById(ActivityIdRes.dialog_flutter_container) != null) {
            return;
        }
        if (FeatureToggles.isAsyncFlutterFragmentEnabled()) {
            replaceDialogFragmentAsync();
        } else {
            replaceDialogFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "560722617")) {
            return (View)ipChange.ipc$dispatch("560722617", new Object[]{this, inflater, container, savedInstanceState});
        }

        // The layout holds dialog_flutter_container, which both replace methods fill.
        return inflater.inflate(FlutterLayoutIds.fragment_layout_dialog_flutter, container, false);
    }
}
