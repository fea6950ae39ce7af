/*
 * A static loader. A builder collects a file's space id, its id and option flags. loadDentry turns
 * them into a CSpaceInfoDentryParamV2 for CSpaceApi.infoDentry. A returned DentryModel is wrapped
 * as a CsDentry for the caller's listener, and errors are passed through unchanged. The answer
 * arrives asynchronously through the listener, not as a return value.
 */
package unnamed;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.dingtalk.cspace.idl.model.CSpaceInfoDentryParamV2;
import com.alibaba.dingtalk.cspace.model.CsDentry;

import java.util.List;

/** Loads a cloud-space file's info from the space server. */
public final class DentryLoader {
    private DentryLoader() {
    }

    /** What to load: the file, and which of its infos. */
    public static final class DentryLoaderBuilder {
        /**
         * These package-private fields are filled by the chained setters below. Each setter
         * returns the same builder, and unset fields stay null or false.
         */
        String spaceId;
        String dentryId;
        boolean needExtraInfo;
        boolean needDetailInfo;
        boolean needStatusInfo;
        boolean needPermissionInfo;
        boolean useCache;
        boolean forceRefresh;
        List imageList;

        /**
         * Each call gives a fresh builder. One built without spaceId or dentryId sends null for
         * that part of the request.
         */
        public static DentryLoaderBuilder newBuilder() {
            return new DentryLoaderBuilder();
        }

        public DentryLoaderBuilder spaceId(String spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public DentryLoaderBuilder dentryId(String dentryId) {
            this.dentryId = dentryId;
            return this;
        }

        public DentryLoaderBuilder needExtraInfo(boolean need) {
            this.needExtraInfo = need;
            return this;
        }

        public DentryLoaderBuilder needDetailInfo(boolean need) {
            this.needDetailInfo = need;
            return this;
        }

        public DentryLoaderBuilder needStatusInfo(boolean need) {
            this.needStatusInfo = need;
            return this;
        }

        public DentryLoaderBuilder needPermissionInfo(boolean need) {
            this.needPermissionInfo = need;
            return this;
        }

        public DentryLoaderBuilder useCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public DentryLoaderBuilder forceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public DentryLoaderBuilder imageList(List imageList) {
            this.imageList = imageList;
            return this;
        }
    }

    /** Asks the space server for the file and answers it as a CsDentry, or the server's error. */
    public static void loadDentry(DentryLoaderBuilder builder, ApiEventListener<CsDentry> listener) {
        // The request is built from the builder's values at call time, so later changes to the
        // builder do not affect this request.
        CSpaceInfoDentryParamV2 param = new CSpaceInfoDentryParamV2();
        param.spaceId = builder.spaceId;
        param.id = builder.dentryId;
        CSpaceApi.getInstance().infoDentry(param, new ApiEventListener<DentryModel>() {
            @Override
            public void onDataReceived(DentryModel data) {
                // Null data reaches the listener as null, not as an exception. Any other model is
                // wrapped as new CsDentry(data, false).
                listener.onDataReceived(data == null ? null : new CsDentry(data, false));
            }

            @Override
            public void onException(String code, String reason) {
                // The server's code and reason are forwarded as they are.
                listener.onException(code, reason);
            }
        });
    }
}
