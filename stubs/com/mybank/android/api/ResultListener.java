// Stand-in for the MYbank SDK (outside code): the listener of a bank call's result.
package com.mybank.android.api;

public interface ResultListener {
    void onResult(boolean success, String code, String message);
}
