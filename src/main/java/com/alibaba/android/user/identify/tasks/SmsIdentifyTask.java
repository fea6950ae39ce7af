package com.alibaba.android.user.identify.tasks;

/** The sign-in with a code sent by SMS. */
public final class SmsIdentifyTask {
    /** The seed that the SMS sign-in's verification codes are made with. */
    public static final String SEED = "sms";

    private SmsIdentifyTask() {
    }
}
