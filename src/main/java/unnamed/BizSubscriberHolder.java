/*
 * Process-wide holder for one BizSubscriber and a wrapper around it, reached through a lazily
 * created singleton.
 */
package unnamed;

import com.ali.ha.datahub.BizSubscriber;

public class BizSubscriberHolder {
    public BizSubscriber subscriber;
    public BizSubscriberWrapper subscriberWrapper;

    /**
     * The instance is created when this nested class is first initialised, at the latest on the
     * first getInstance call, and JVM class initialisation runs that creation once.
     */
    public static final class InstanceHolder {
        public static final BizSubscriberHolder instance = new BizSubscriberHolder();

        private InstanceHolder() {
        }
    }

    private BizSubscriberHolder() {

    }

    public static final BizSubscriberHolder getInstance() {
        return InstanceHolder.instance;
    }

    public void setSubscriber(BizSubscriber sub) {
        // Only the first non-null subscriber is kept and wrapped, and later calls are ignored.
        // Passing null still builds a wrapper around null but leaves subscriber null, so a later
        // call replaces both.
        if (subscriber == null) {
            subscriber = sub;
            subscriberWrapper = new BizSubscriberWrapper(sub);
        }
    }

    public static class BizSubscriberWrapper {
        public BizSubscriber subscriber;

        private BizSubscriberWrapper() {
        }

        public BizSubscriberWrapper(BizSubscriber subscriber) {
            this.subscriber = subscriber;
        }
    }
}
