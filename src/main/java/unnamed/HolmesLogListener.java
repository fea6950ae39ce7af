package unnamed;

import com.alibaba.dingtalk.holmesinterface.HolmesInterface;
import com.alibaba.dingtalk.holmesinterface.HolmesLevel;

/**
 * Passes the lines of the uploadable log on to the log monitor (Holmes).
 */
public class HolmesLogListener implements LogUploader.LogListener {
    @Override
    public void onLog(boolean error, String tag, String message, String module) {
        HolmesInterface.getInterfaceImpl().log(error ? HolmesLevel.ERROR : HolmesLevel.INFO, module, tag, message);
    }
}
