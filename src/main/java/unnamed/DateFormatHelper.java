/*
 * Formats a millisecond timestamp as an abbreviated date with no year, using the app context. It
 * returns an empty string if formatting throws.
 */
package unnamed;

import android.text.format.DateUtils;

public class DateFormatHelper {
  public static String formatDateTime(long millis) {
    try {
      return DateUtils.formatDateTime(AppContextHolder.getInstance().getContext(), millis,
          DateUtils.FORMAT_SHOW_DATE|DateUtils.FORMAT_NO_YEAR|DateUtils.FORMAT_ABBREV_ALL);
    } catch (Exception e) {
      return "";
    }
  }
}
