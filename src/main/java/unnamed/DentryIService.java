/*
 * A remote interface whose generateDentryUrl sends the URL parameters and delivers a String result
 * through the RequestHandler.
 */
package unnamed;

import com.alibaba.android.dingtalk.doc.idl.objects.DentryUrlParamObject;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/**
 * The server's document (dentry) service.
 */
public interface DentryIService extends SRemote {
    void generateDentryUrl(DentryUrlParamObject param, RequestHandler<String> handler);
}
