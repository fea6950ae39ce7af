/*
 * Handles pairing through the system adapter. createBond registers a receiver for bond-state and
 * pairing-request broadcasts, asks the device to pair, then posts a timeout on the main thread.
 * Whichever comes first, a final state broadcast or the timeout, unregisters the receiver and
 * answers; the broadcast also cancels the timeout. removeBond calls the device's hidden removal
 * method and answers at once.
 */
package com.alibaba.android.dingtalk.common.device.bluetooth.sdk.bound;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs devices with the system adapter: a pairing answers once the system says it is done (0),
 * still running when the time is up (1), or failed (2); the removal of a pairing answers 0 or 1.
 */
@SuppressLint("MissingPermission")
public class BluetoothBond {
    private final Context context;
    /**
     * The receiver is registered without a handler, so it runs on the main thread, as this
     * handler's timeout does; the two never run at the same time.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public BluetoothBond(Context context) {
        // Uses the application context, so the registration is not tied to an activity.
        this.context = context.getApplicationContext();
    }

    public List<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Returns a new list, empty when there is no adapter or no bonded set, so callers may
        // change it.
        return adapter == null || adapter.getBondedDevices() == null ? new ArrayList<>()
                : new ArrayList<>(adapter.getBondedDevices());
    }

    public void createBond(final BluetoothDevice device, byte[] pin, int timeoutMillis, final OnBondStateListener listener) {
        // Already paired: answers 0 at once, with no receiver and no timeout.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            listener.onBondStateChanged(0);
            return;
        }
        // The one-slot array lets the timeout, which is built before the receiver, unregister it.
        final BroadcastReceiver[] receiver = new BroadcastReceiver[1];
        final Runnable timeout = () -> {
            context.unregisterReceiver(receiver[0]);
            // Time is up: 0 if the device ended up bonded without a final broadcast arriving here,
            // otherwise 1.
            listener.onBondStateChanged(device.getBondState() == BluetoothDevice.BOND_BONDED ? 0 : 1);
        };
        receiver[0] = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                BluetoothDevice changed = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // These broadcasts are system-wide; only ones with this device's address count.
                if (changed == null || !device.getAddress().equals(changed.getAddress())) {
                    return;
                }
                if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(intent.getAction())) {
                    // A pairing request only gets the pin, if one was given; the outcome comes in
                    // a later state broadcast.
                    if (pin != null) {
                        changed.setPin(pin);
                    }
                    return;
                }
                // A missing state reads as BOND_NONE, which answers 2.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                // BONDING is a middle state, so keep waiting.
                if (state == BluetoothDevice.BOND_BONDING) {
                    return;
                }
                // Cancelling the timeout first keeps the listener from hearing a second answer.
                main.removeCallbacks(timeout);
                context.unregisterReceiver(this);
                listener.onBondStateChanged(state == BluetoothDevice.BOND_BONDED ? 0 : 2);
            }
        };
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        context.registerReceiver(receiver[0], filter);
        // The system did not start pairing: undo the registration and answer 2; no timeout is
        // posted.
        if (!device.createBond()) {
            context.unregisterReceiver(receiver[0]);
            listener.onBondStateChanged(2);
            return;
        }
        // Counted from the start of pairing; e.g. 10000 answers after ten seconds if no final
        // state came.
        main.postDelayed(timeout, timeoutMillis);
    }

    /** Removes the pairing (a hidden call of the system's device, reached by reflection). */
    public void removeBond(BluetoothDevice device, OnBondStateListener listener) {
        try {
            Object removed = device.getClass().getMethod("removeBond").invoke(device);
            // Anything but Boolean.TRUE, null included, answers 1.
            listener.onBondStateChanged(Boolean.TRUE.equals(removed) ? 0 : 1);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // A missing or failing method also answers 1, never 2.
            listener.onBondStateChanged(1);
        }
    }
}
