/*
 * Enumerates three steps a player takes on a live: view creation, player initialisation and view
 * refresh.
 */
package com.alibaba.android.avbase.event;

public enum LiveAction {
    LIVE_ACTION_CREATE_VIEW, LIVE_ACTION_INIT_PLAYER, LIVE_ACTION_REFRESH_VIEW;
}
