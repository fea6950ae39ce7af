/*
 * Wraps a LoadCallback so that each outcome is reported through a Reporter created for the given
 * cube name. The wrapped callback is told of the outcome through runnables posted to
 * CalendarService.
 */
package unnamed;

import com.selrovel.idl.service.ResultError;

public class ReportingCallback<T> extends LoadCallback<T> {
    public final Reporter reporter;
    public final LoadCallback<T> delegate;

    public ReportingCallback(LoadCallback<T> delegate, String cubeName) {
        this.delegate = delegate;
        this.reporter = ReporterFactory.create(cubeName);
        // The reporter is started in the constructor, before any result arrives.
        reporter.start();
    }

    @Override
    public void handleCaught(ResultError resultError, Throwable throwable) {
        this.caughtImpl(resultError, throwable);
    }

    @Override
    public void onException(final String errorCode, final String errorMsg, final Throwable throwable) {
        if (delegate != null) {
            // Delivery to the delegate is posted rather than called directly, so it may run after
            // this method has returned.
            CalendarService.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    delegate.onException(errorCode, errorMsg, throwable);
                }
            });
        }
        // An exception whose parsed code matches the success code is still reported as a success.
        // Every other code is reported as a failure with its message.
        if (!CodeMatcher.matches(NumberParser.parse(errorCode), ResultCodes.SUCCESS)) {
            reporter.fail(errorCode, errorMsg);
        } else {
            reporter.success();
        }
    }

    @Override
    public void onLoadSuccess(T result) {

    }

    @Override
    public void onSuccess(final T data) {
        if (delegate != null) {
            CalendarService.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Successful data reaches the delegate through onLoadSuccess, not onSuccess.
                    // This class's own onLoadSuccess is empty.
                    delegate.onLoadSuccess(data);
                }
            });
        }
        reporter.success();
    }

}
