/*
 * Holds the settings of one permission request and builds it through a nested Builder whose
 * execute() checks them and hands the request to its host. execute() requires a host, filters the
 * permissions through PermissionUtils2.filterPermissions and requires at least one to remain. It
 * also requires a non-negative request code before calling host.execRequest with a new request.
 * The Builder has setters only for host, permissions, request listener and skipRationale;
 * requestCode, tag and rationaleListener can be set only through its public fields, and
 * requestCode defaults to 0, which passes the check.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alisports.ai.common.permission.manager.RequestHost;
import com.alisports.ai.common.permission.manager.wrapper.ListenerWrapper;

public class PermissionRequest2 {
    public final String[] permissions;
    public final RequestHost host;
    public final int requestCode;
    /**
     * The only field that is not final, so it can be reassigned after construction.
     */
    public String tag;
    public final ListenerWrapper.PermissionRequestListener requestListener;
    public final ListenerWrapper.PermissionRationaleListener rationaleListener;
    public final boolean skipRationale;

    public PermissionRequest2(RequestHost host,
                      String[] permissions,
                      int requestCode,
                      String tag,
                      ListenerWrapper.PermissionRequestListener requestListener,
                      ListenerWrapper.PermissionRationaleListener rationaleListener,
                      boolean skipRationale) {
        this.host = host;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.tag = tag;
        this.requestListener = requestListener;
        this.rationaleListener = rationaleListener;
        this.skipRationale = skipRationale;
    }

    public String getTag() {
        return tag;
    }

    public RequestHost getHost() {
        return host;
    }

    /**
     * Returns the stored array itself, so a caller changing its elements changes this request.
     */
    public String[] getPermissions() {
        return permissions;
    }

    @Nullable
    public ListenerWrapper.PermissionRationaleListener getRationaleListener() {
        return rationaleListener;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Nullable
    public ListenerWrapper.PermissionRequestListener getRequestListener() {
        return requestListener;
    }

    public boolean isSkipRationale() {
        return this.skipRationale;
    }

    public static final class Builder {
        public String[] permissions;
        public RequestHost host;
        public int requestCode;
        public String tag;
        public ListenerWrapper.PermissionRequestListener requestListener;
        public ListenerWrapper.PermissionRationaleListener rationaleListener;
        public boolean skipRationale = false;

        public void execute() {
            if (host == null) {
                throw new IllegalArgumentException("Host is null");
            }

            // The filtered array replaces the builder's own field, so the emptiness check sees the
            // filtered result; if every permission is filtered out, execute() throws.
            permissions = PermissionUtils2.filterPermissions(this.permissions);
            if (permissions == null || permissions.length < 1) {
                throw new IllegalArgumentException("permissions is empty");
            }

            // The default of 0 is accepted; only negative codes are rejected.
            if (requestCode < 0) {
                throw new IllegalArgumentException("requestCode is illegal");
            }
            // Each call builds a new request from the builder's current fields, so the same
            // builder can be executed more than once.
            host.execRequest(new PermissionRequest2(
                    host, permissions, requestCode, tag, requestListener, rationaleListener, skipRationale));
        }

        public Builder() {

        }

        public Builder setRequestListener(@Nullable ListenerWrapper.PermissionRequestListener listener) {
            this.requestListener = listener;
            return this;
        }

        public Builder setPermissions(@NonNull String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Only turns skipping on; no Builder method turns it back off.
         */
        public Builder skipRationale() {
            this.skipRationale = true;
            return this;
        }

        public Builder setHost(@NonNull RequestHost host) {
            this.host = host;
            return this;
        }

    }


}
