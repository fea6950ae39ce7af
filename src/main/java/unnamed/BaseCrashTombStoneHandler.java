package unnamed;

import android.text.TextUtils;

import com.alibaba.android.rimet.exclusive.crashrecognize.CrashTombStoneHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * A tombstone read line by line: the first line that the kind of crash calls its reason, the stack
 * lines after it, and the first stack line in an external bundle's code (BundleNames), which makes
 * the crash a bundle crash.
 */
abstract class BaseCrashTombStoneHandler implements CrashTombStoneHandler {
    private String reasonLine = "";
    private final StringBuilder stack = new StringBuilder();
    private String bundleId;

    abstract boolean isReasonLine(String line);

    abstract boolean isStackLine(String line);

    @Override
    public boolean handleCrash(File reportFile) {
        List<String> lines;
        try {
            lines = Files.readAllLines(reportFile.toPath(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            ImLogger2.log("Exclusive", "CrashRecognition", "unreadable report ", reportFile);
            return false;
        }
        boolean reasonFound = false;
        for (String line : lines) {
            if (!reasonFound && isReasonLine(line)) {
                reasonLine = line;
                reasonFound = true;
            } else if (reasonFound && isStackLine(line)) {
                stack.append(line.trim()).append('\n');
                if (bundleId == null) {
                    bundleId = BundleNames.findBundleId(line);
                }
            }
        }
        return !TextUtils.isEmpty(bundleId);
    }

    @Override
    public String getCrashReasonLine() {
        return reasonLine;
    }

    @Override
    public String appendCrashInfo(String reasonLine) {
        return TextUtils.isEmpty(bundleId) ? reasonLine
                : reasonLine + " [bundle " + bundleId + " " + BundleNames.getDisplayName(bundleId) + "]";
    }

    @Override
    public String getBundleId() {
        return bundleId;
    }

    @Override
    public String getCrashStack() {
        return stack.toString();
    }
}
