package com.alibaba.android.dingtalkbase;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: an AppCompat activity whose action bar shows a back arrow, and
 * which offers a loading dialog to its subclasses and to helpers that hold it.
 */
public class DingtalkBaseActivity extends AppCompatActivity {
    public ActionBar mActionBar;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The name under which the page is tracked; screens that are tracked override it. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public String getPageSpmCnt() {
        return null;
    }

    /** Whether the screen keeps one orientation; screens that do override it. */
    public boolean isFixedOrientation() {
        return false;
    }

    /** The args that the page's tracking carries; screens that are tracked override it. */
    public java.util.Map<String, String> getPageArgs() {
        return null;
    }

    /** Whether the base tracks the page on its own; screens that track themselves turn it off. */
    public boolean useBaseUt = true;

    public void setUseBaseUt(boolean useBaseUt) {
        this.useBaseUt = useBaseUt;
    }

    /** Drops the shadow line under the action bar. */
    public void hideToolbarDivide() {
        if (mActionBar != null) {
            mActionBar.setElevation(0);
        }
    }

    private final java.util.Map<String, Object> properties = new java.util.HashMap<>();

    /** A value that the screen's fragments hand to the screen (a colour, a flag) under a key. */
    public void setProperty(String key, Object value) {
        properties.put(key, value);
    }

    /** The colour behind the screen's content. */
    public void setBackgroundColor(int color) {
        getWindow().getDecorView().setBackgroundColor(color);
    }

    /** The id of the view that stands for the status bar in an immersive page; 0 (no such view) by default. */
    public int getImmersiveStatusBarPlaceholderId() {
        return 0;
    }

    /** The loading dialog, with its message. */
    public void showLoadingDialog(String message) {
        showLoadingDialog();
        loadingDialog.setMessage(message);
    }

    /** The value handed to the screen under the key, or null. */
    public Object getProperty(String key) {
        return properties.get(key);
    }
}
