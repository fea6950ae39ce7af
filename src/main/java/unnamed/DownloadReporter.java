/*
 * A singleton whose reports are CSpaceLogger lines. Start, finish and cancel are logged at info
 * level. An outcome is logged as info on success, or as warn with its code and message on failure.
 * Every line describes the dentry with VipChecker.describe. The static helpers map a protocol type
 * to the API and step names that the outcome reports take.
 */
package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;

/** Reports each space download's start, end, cancel and outcome by the API and step that ended it. */
public final class DownloadReporter {
    private static final DownloadReporter INSTANCE = new DownloadReporter();

    private DownloadReporter() {
    }

    public static DownloadReporter getInstance() {
        return INSTANCE;
    }

    /** The API of a protocol: 0 https, 1 long link, 2 object store, 3 CDN. */
    public static String getApiName(int protocolType) {
        // Any type other than 1, 2 or 3, including 0 or an unknown value, falls to the https name.
        // For example, 2 gives "ossDownloadFile".
        switch (protocolType) {
            case 1:
                return "lwpDownloadFile";
            case 2:
                return "ossDownloadFile";
            case 3:
                return "cdnDownloadFile";
            default:
                return "httpDownloadFile";
        }
    }

    /**
     * Object store and CDN count as direct downloads, and every other protocol is the plain step.
     * So 3 gives "directDownload" and 1 gives "download".
     */
    public static String getStepName(int protocolType) {
        return protocolType == 2 || protocolType == 3 ? "directDownload" : "download";
    }

    public void onStart(DentryModel dentry) {
        CSpaceLogger.info("[DownloadReporter] start %s", VipChecker.describe("", dentry));
    }

    public void onFinished(DentryModel dentry) {
        CSpaceLogger.info("[DownloadReporter] finished %s", VipChecker.describe("", dentry));
    }

    public void onCancel(DentryModel dentry) {
        CSpaceLogger.info("[DownloadReporter] cancel %s", VipChecker.describe("", dentry));
    }

    public void reportSuccess(String api, String step, DentryModel dentry) {
        CSpaceLogger.info("[DownloadReporter] %s/%s success %s", api, step, VipChecker.describe("", dentry));
    }

    public void reportFailure(String api, String step, DentryModel dentry, int code, String message) {
        // The code fills the %d slot, so it is logged as a number.
        CSpaceLogger.warn("[DownloadReporter] %s/%s failure %d %s %s", api, step, code, message, VipChecker.describe("", dentry));
    }
}
