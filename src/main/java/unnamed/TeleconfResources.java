/*
 * Gives seven string resource ids of the generated R class as static constants with the same
 * names; the values are ids, not text.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class TeleconfResources {

    /**
     * Holds constants only and is never instantiated.
     */
    private TeleconfResources() {
    }
    public static final int dt_conference_video_running_tip = R.string.dt_conference_video_running_tip;
    public static final int dt_conference_call_permission = R.string.dt_conference_call_permission;
    /**
     * The record-detail entries from here down share the tele_conf_record prefix of their resource
     * names.
     */
    public static final int tele_conf_record_detail_summary = R.string.tele_conf_record_detail_summary;
    public static final int tele_conf_record_missed = R.string.tele_conf_record_missed;
    public static final int tele_conf_record_answered = R.string.tele_conf_record_answered;
    public static final int tele_conf_record_members = R.string.tele_conf_record_members;
    public static final int tele_conf_record_member_caller = R.string.tele_conf_record_member_caller;
}
