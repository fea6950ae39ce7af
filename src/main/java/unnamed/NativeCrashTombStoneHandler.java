package unnamed;

/** A native crash's tombstone: its reason is the "signal ..." line, its stack the backtrace's "#nn pc" lines. */
public class NativeCrashTombStoneHandler extends BaseCrashTombStoneHandler {
    @Override
    boolean isReasonLine(String line) {
        return line.startsWith("signal ");
    }

    @Override
    boolean isStackLine(String line) {
        return line.trim().matches("^#\\d+ pc .*");
    }
}
