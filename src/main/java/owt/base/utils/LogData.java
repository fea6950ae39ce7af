package owt.base.utils;

/** One line of the RTC engine's stats log. */
public class LogData {
    public final String text;

    public LogData(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
