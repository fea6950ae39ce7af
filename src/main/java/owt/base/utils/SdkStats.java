/*
 * Holds one stream's engine log lines and three labels, category, biz and format, that setters
 * fill after construction; the no-argument constructor starts an empty ArrayList.
 */
package owt.base.utils;

import java.util.List;

/** The RTC engine's stats of one stream: its log lines. */
public class SdkStats {
    private final List<LogData> logs;

    public SdkStats(List<LogData> logs) {
        // The given list is kept itself, so later changes to it show through getLogs.
        this.logs = logs;
    }

    public List<LogData> getLogs() {
        return logs;
    }

    public String category;
    public String biz;
    public String format;

    public SdkStats() {
        this(new java.util.ArrayList<>());
    }

    public void setCatgory(String category) {
        this.category = category;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setFormate(String format) {
        this.format = format;
    }
}
