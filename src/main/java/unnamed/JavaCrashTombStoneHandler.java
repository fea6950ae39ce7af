package unnamed;

/** A Java crash's report: its reason is the exception's line ("x.y.SomeException: ..."), its stack the "at" lines. */
public class JavaCrashTombStoneHandler extends BaseCrashTombStoneHandler {
    @Override
    boolean isReasonLine(String line) {
        return line.matches("^[\\w$.]+(Exception|Error)(: .*)?$");
    }

    @Override
    boolean isStackLine(String line) {
        return line.trim().startsWith("at ");
    }
}
