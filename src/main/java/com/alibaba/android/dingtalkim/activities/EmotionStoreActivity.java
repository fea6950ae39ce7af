/*
 * Lists the store's sticker packages as rows, each a name and a button, and keeps every button in
 * step with its package's purchase, download and install. onCreate registers the activity as the
 * manager's listener and asks for the package list. showPackages builds the rows and records each
 * button in addButtons, where the listener callbacks look it up by package id. Those callbacks go
 * through onUi. showState settles a button from the installed record: disabled with a sticker
 * count when installed, otherwise an enabled Add.
 */
package com.alibaba.android.dingtalkim.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.mgr.emotion.EmotionPackageMgr;
import com.alibaba.android.rimet.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.android.dingtalkim.models.EmotionInstallPackageObject;
import com.alibaba.android.dingtalkim.models.EmotionPackageObject;

/**
 * The sticker store: the store's packages (EmotionPackageMgr), each with its Add button, which
 * buys the package, then shows its download and, once installed, how many stickers it brought.
 */
public class EmotionStoreActivity extends Activity implements EmotionPackageMgr.EmotionPackageListener {
    /** The Add button of each package shown, by package id. */
    public final Map<Long, Button> addButtons = new HashMap<>();
    public LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView page = new ScrollView(this);
        page.addView(rows);
        setContentView(page);
        // Registered before the list arrives: events that come before showPackages has filled
        // addButtons find no button and are ignored.
        EmotionPackageMgr.getInstance().addListener(this);
        EmotionPackageMgr.getInstance().loadPackageList(new ApiEventListener<List<EmotionPackageObject>>() {
            @Override
            public void onDataReceived(List<EmotionPackageObject> packages) {
                // The views are touched only on the UI thread; showPackages itself drops a null
                // list or a destroyed activity.
                runOnUiThread(() -> showPackages(packages));
            }

            @Override
            public void onException(String code, String reason) {
                runOnUiThread(() -> Toast.makeText(EmotionStoreActivity.this, reason, Toast.LENGTH_SHORT).show());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addListener in onCreate so that no further package events reach this
        // activity.
        EmotionPackageMgr.getInstance().removeListener(this);
        super.onDestroy();
    }

    private void showPackages(List<EmotionPackageObject> packages) {
        if (isDestroyed() || packages == null) {
            return;
        }
        // A reload replaces every row, and the id-to-button map is cleared with them so no removed
        // button keeps getting updates.
        rows.removeAllViews();
        addButtons.clear();
        for (final EmotionPackageObject pack : packages) {
            LinearLayout row = new LinearLayout(this);
            TextView name = new TextView(this);
            name.setText(pack.name);
            // Width 0 with weight 1 lets the name take all the width the button leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            Button add = new Button(this);
            add.setOnClickListener(v -> {
                // Disabled at once so repeated taps do not purchase again; download events then
                // take over the text, and onError re-enables it through showState.
                v.setEnabled(false);
                EmotionPackageMgr.getInstance().purchase(pack.packageId);
            });
            row.addView(add);
            rows.addView(row);
            // If two packages share an id, the later button replaces the earlier in the map, and
            // only it gets updates.
            addButtons.put(pack.packageId, add);
            // Sets the starting text, so a package installed earlier shows as added from the first
            // draw.
            showState(pack.packageId);
        }
    }

    /** The button of the package: Add, its download's percent, or the stickers it installed. */
    private void showState(long packageId) {
        // Null for a package that has no row, for example an event that arrives before the list.
        Button add = addButtons.get(packageId);
        if (add == null) {
            return;
        }
        EmotionInstallPackageObject installed = EmotionPackageMgr.getInstance().findInstallPackage(packageId);
        // Only the Installed status counts; no record or any other status gives an enabled Add,
        // which is how a failed or uninstalled package becomes addable again.
        if (installed != null && installed.installStatus == com.alibaba.android.dingtalkim.mgr.emotion.EmotionDownloader.DownloadStatus.Installed) {
            add.setEnabled(false);
            // The format string receives the count of stickers the manager holds for the package,
            // e.g. 16.
            add.setText(getString(R.string.im_emotion_store_added, EmotionPackageMgr.getInstance().getEmotions(packageId).size()));
        } else {
            add.setEnabled(true);
            add.setText(R.string.im_emotion_store_add);
        }
    }

    /**
     * The destroyed check runs when the posted work runs, because the activity can be destroyed
     * between posting and running.
     */
    private void onUi(Runnable runnable) {
        runOnUiThread(() -> {
            if (!isDestroyed()) {
                runnable.run();
            }
        });
    }

    @Override
    public void onStart(long packageId) {
        // A start is shown as a download at 0 percent.
        onDownloading(packageId, 0);
    }

    @Override
    public void onDownloading(long packageId, int percent) {
        onUi(() -> {
            Button add = addButtons.get(packageId);
            if (add != null) {
                add.setEnabled(false);
                add.setText(getString(R.string.im_emotion_store_progress, percent));
            }
        });
    }

    @Override
    public void onError(long packageId, String reason) {
        onUi(() -> {
            Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
            showState(packageId);
        });
    }

    @Override
    public void onFinish(long packageId) {
        onUi(() -> showState(packageId));
    }

    @Override
    public void onInstalling(long packageId) {
    }

    @Override
    public void onChange() {
    }

    @Override
    public void onUninstall(long packageId) {
        onUi(() -> showState(packageId));
    }
}
