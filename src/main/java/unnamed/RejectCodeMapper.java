package unnamed;

import com.alibaba.android.mcslive.RejectType;

/** Maps the app's refuse codes of a link-mic invite to the conference's reject types (2 a time-out). */
public final class RejectCodeMapper {
    private RejectCodeMapper() {
    }

    public static RejectType map(int code) {
        return code == RejectType.FAIL_TIMEOUT.code ? RejectType.FAIL_TIMEOUT : RejectType.FAIL_REJECT;
    }
}
