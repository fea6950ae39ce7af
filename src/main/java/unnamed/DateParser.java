package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Reads the time of a timed mail: milliseconds since the epoch, or "yyyy-MM-dd HH:mm"; null when it is neither. */
public final class DateParser {
    private DateParser() {
    }

    public static Date parse(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new Date(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(time.trim());
            } catch (ParseException e2) {
                return null;
            }
        }
    }
}
