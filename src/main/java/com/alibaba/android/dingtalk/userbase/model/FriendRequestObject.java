package com.alibaba.android.dingtalk.userbase.model;

import java.io.Serializable;

/** A friend request between two users, and the kinds that a request has. */
public class FriendRequestObject implements Serializable {

    /** Where a request stands, as the server numbers it. */
    public enum FriendRequestStatus {
        TO_ACCEPT(1), ACCEPTED(2), SENT(3);

        private final int value;

        FriendRequestStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Where a request was made, as the server numbers it. */
    public enum FriendRequestSource {
        NEW_FRIEND_INTRODUCE_ADD_BUTTON(1);

        private final int value;

        FriendRequestSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
