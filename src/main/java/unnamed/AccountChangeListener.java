package unnamed;

import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;

/** Hears the mail accounts sign in and out (a switch of the current account is not its business). */
public interface AccountChangeListener extends MailCalendarInterface.AccountListener {
    @Override
    default void onCurrentAccountChanged(String accountEmail) {
    }
}
