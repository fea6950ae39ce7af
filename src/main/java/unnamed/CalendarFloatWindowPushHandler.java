package unnamed;

import android.app.Activity;

import com.selrovel.idl.client.push.ReceiverMessageHandler;

/** Shows the floating card of a calendar invitation or reminder pushed by the server (topic "calendarFloat"). */
public class CalendarFloatWindowPushHandler extends ReceiverMessageHandler<CalendarEventModel> {
    public CalendarFloatWindowPushHandler() {
        super("calendarFloat", CalendarEventModel.class);
    }

    @Override
    public void onReceived(CalendarEventModel model, AckCallback ack) {
        Activity top = ActivityStack.getTopActivity();
        if (top == null || top.isFinishing()) {
            ack.failed("no screen to show the event on");
            return;
        }
        new CalendarFloatWindowTask(model).show(top);
        ack.success();
    }
}
