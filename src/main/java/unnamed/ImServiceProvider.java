/*
 * Gives the emotion store one shared EmotionService, whose five calls each look up EmotionIService
 * through the ServiceLocator at call time and pass it the arguments plus a handler built by
 * handler(). That handler is the only way back: the remote service's success or failure reaches
 * the caller's ApiEventListener unchanged.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.models.EmotionPackageBannerObject;
import com.alibaba.android.dingtalkim.models.GetOrgEmotionPackageReqModel;
import com.alibaba.android.dingtalkim.models.OrgEmotionPackageObject;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** The IM module's remote services. */
public final class ImServiceProvider {
    private static final ImServiceProvider INSTANCE = new ImServiceProvider();
    private final EmotionService emotionService = new EmotionService();

    private ImServiceProvider() {
    }

    public static ImServiceProvider getInstance() {
        return INSTANCE;
    }

    public EmotionService getEmotionService() {
        return emotionService;
    }

    /** The emotion store's calls, answered by the remote emotion service. */
    public static final class EmotionService {
        public void getEmotionPackageList(long version, ApiEventListener<EmotionPackageListResult> listener) {
            ServiceLocator.get(EmotionIService.class).getEmotionPackageList(version, handler(listener));
        }

        public void getEmotionPackageBanner(ApiEventListener<List<EmotionPackageBannerObject>> listener) {
            ServiceLocator.get(EmotionIService.class).getEmotionPackageBanner(handler(listener));
        }

        public void getOrgEmotionPackages(GetOrgEmotionPackageReqModel request, ApiEventListener<List<OrgEmotionPackageObject>> listener) {
            ServiceLocator.get(EmotionIService.class).getOrgEmotionPackages(request, handler(listener));
        }

        public void purchaseEmotionPackage(long packageId, ApiEventListener<Void> listener) {
            ServiceLocator.get(EmotionIService.class).purchaseEmotionPackage(packageId, handler(listener));
        }

        /**
         * The media's bytes come back whole as the listener's result.
         */
        public void downloadMedia(String mediaId, ApiEventListener<byte[]> listener) {
            ServiceLocator.get(EmotionIService.class).downloadMedia(mediaId, handler(listener));
        }

        /**
         * Adapts a listener to the RequestHandler the remote service expects: the result is handed
         * over as is, and the error code and reason pass through as given. The listener is used
         * without a null check, so a null one throws a NullPointerException when the answer
         * arrives.
         */
        private static <T> RequestHandler<T> handler(final ApiEventListener<T> listener) {
            return new RequestHandler<T>() {
                @Override
                public void onSuccess(T result) {
                    listener.onDataReceived(result);
                }

                @Override
                public void onException(String code, String reason) {
                    listener.onException(code, reason);
                }
            };
        }
    }
}
