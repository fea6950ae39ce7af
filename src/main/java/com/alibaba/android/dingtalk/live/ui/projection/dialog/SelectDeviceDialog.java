/*
 * Wraps a plain Dialog whose content is a vertical list, rebuilt from scratch by render whenever
 * the devices, selection or scanning state change, and once more on show. Each device becomes a
 * row titled by its name, marked selected when it is the same object passed to setSelectedDevice.
 * A trailing row appears while scanning. Tapping a row only reports the device; marking it and
 * dismissing are left to the caller.
 */
package com.alibaba.android.dingtalk.live.ui.projection.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.multiscreen.Client;

import java.util.ArrayList;
import java.util.List;

/** Lists the TVs found for projection; a tap on one tells the listener. */
public class SelectDeviceDialog {
    public interface OnSelectListener {
        void onSelect(Client client);
    }

    private final Activity activity;
    private final Dialog dialog;
    private final LinearLayout content;
    /**
     * The rows come from this list's own copy, so later changes to the caller's list show only
     * after setDevices runs again.
     */
    private final List<Client> devices = new ArrayList<>();
    private OnSelectListener selectListener;
    private Client selected;
    private boolean scanning;

    public SelectDeviceDialog(Activity activity, boolean landscape) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        this.content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        dialog.setContentView(content);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    public void setSelectedDevice(Client client) {
        this.selected = client;
        render();
    }

    public void setScanning(boolean scanning) {
        this.scanning = scanning;
        render();
    }

    public void setDevices(List<Client> clients) {
        devices.clear();
        // A null list clears all device rows.
        if (clients != null) {
            devices.addAll(clients);
        }
        render();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        render();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void render() {
        content.removeAllViews();
        for (final Client client : devices) {
            TextView row = new TextView(activity);
            row.setText(client.getName());
            // Compared by reference, so an equal but distinct Client is not marked.
            row.setSelected(client == selected);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectListener != null) {
                        selectListener.onSelect(client);
                    }
                }
            });
            content.addView(row);
        }
        // For example, three devices while scanning give four rows, with the indicator last.
        if (scanning) {
            TextView searching = new TextView(activity);
            searching.setText("…");
            content.addView(searching);
        }
    }
}
