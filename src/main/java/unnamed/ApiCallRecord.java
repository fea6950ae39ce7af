/*
 * Captures one intercepted API call from an Invocation (proxy name, block decision, timestamp, an
 * optional result and a cache flag) and turns it into one pipe-separated line. All fields except
 * result are final and set in the constructor. hashCode uses only the proxy name.
 */
package unnamed;

import com.alibaba.wireless.security.aopsdk.Invocation;

import java.util.regex.Matcher;

public class ApiCallRecord extends BaseRecord {
    public final String proxyName;
    public Object result;
    public final boolean cached;
    public final boolean blocked;
    public final long timestamp;

    public ApiCallRecord(Invocation invocation, long timestamp, ApiMonitorConfig.ResultOptions resultInfo, boolean cached) {
        blocked = invocation.shouldBlock();
        proxyName = invocation.getProxyName();
        this.timestamp = timestamp;
        // The result is read only when result options are given and ask for capture; otherwise it
        // stays null.
        if (resultInfo != null && resultInfo.captureResult) {
            result = invocation.getResult();
        }
        this.cached = cached;
    }

    @Override
    public String toString() {
        Matcher matcher;
        // Names with a parenthesis use parenPattern and others use plainPattern. Group 1 becomes
        // the prefix and group 2 the name. If nothing matches, the prefix stays empty and the
        // whole proxy name is used.
        if (proxyName.contains("(")) {
            matcher = parenPattern.matcher(proxyName);
        } else {
            matcher = plainPattern.matcher(proxyName);
        }
        String name = proxyName;
        String prefix = "";
        if (matcher.find()) {

            prefix = matcher.group(1);
            name = matcher.group(2);
        }
        int type = 2;
        if (cached) {
            type = 0;
        }

        // The fields are type (0 if cached, else 2), status (2 if cached, 0 if blocked, else 1),
        // prefix, name, timestamp and formatted result. For example, an uncached blocked call
        // starts "2|0|".
        return Integer.toString(type)
                + "|"
                + (cached ? "2" : (blocked ? "0" : "1"))
                + "|"

                + prefix
                + "|"

                + name
                + "|"

                + timestamp
                + "|"

                + ResultFormatter.format(result);

    }

    @Override
    public String getType() {
        return "d";
    }

    @Override
    public int hashCode() {
        return proxyName.hashCode();
    }

}
