/*
 * Produces a document URL for a web view from a space ID and a dentry ID and hands it to an
 * ApiEventListener. generateDocUrl validates the parameters, builds a DentryUrlParamObject with
 * platform and extension flags, and asks the doc service from DocServiceProvider to generate the
 * URL. The service's answer is either passed back unchanged when useServerResult is set, or
 * extended with a fixed set of query parameters. Every result and error, including validation
 * failures, reaches the listener through MainThreadRunner.post rather than on the calling stack.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.doc.idl.objects.DentryUrlParamObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.utils.UrlUtil;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class DocUrlGenerator {
    private static transient IpChange $ipChange;

    /**
     * The listener is never invoked directly from this method; every outcome, success or failure,
     * is posted through MainThreadRunner.
     */
    public static void generateDocUrl(final DocUrlParam param, final ApiEventListener<String> listener) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1048576235")) {
            change.ipc$dispatch("-1048576235", new Object[]{param, listener});
            return;
        }
        // With a null listener nothing happens: no validation, no request and no logging.
        if (listener != null) {
            // A null param and an empty spaceId or dentryId both report code 700 with the same
            // message; only the empty-ID case also writes it to the log.
            if (param == null) {
                MainThreadRunner.post(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "12709151")) {
                            ipChange.ipc$dispatch("12709151", new Object[]{this});
                            return;
                        }
                        listener.onException("700", "generateAliDocUrlForWebView: null param");
                    }
                });
            } else if (TextUtils.isEmpty(param.spaceId) || TextUtils.isEmpty(param.dentryId)) {
                MainThreadRunner.post(new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1794745312")) {
                            ipChange.ipc$dispatch("-1794745312", new Object[]{this});
                            return;
                        }
                        listener.onException("700", "generateAliDocUrlForWebView: null param");
                    }
                });
                ImLogger2.log("doc", "", "generateAliDocUrlForWebView: null param");
            } else {
                DentryUrlParamObject dentryUrlParamObject = new DentryUrlParamObject();
                // Both IDs are checked only as non-empty strings before NumberParser.parseLong
                // converts them.
                dentryUrlParamObject.dentryId = NumberParser.parseLong(param.dentryId);
                dentryUrlParamObject.spaceId = NumberParser.parseLong(param.spaceId);
                // The value 1 serves both as the platform and as the _dt_no_comment flag below.
                int i = 1;
                dentryUrlParamObject.platform = i;
                // Boolean flags go into the extension map as strings, e.g. edit true becomes
                // "true"; chInfo is stored as given, possibly null.
                Map<String, String> createMap = ParamMapFactory.createMap();
                createMap.put("edit", String.valueOf(param.edit));
                createMap.put("new", String.valueOf(param.isNew));
                createMap.put("_dt_no_comment", String.valueOf(i));
                createMap.put("chInfo", param.chInfo);
                dentryUrlParamObject.extensions = createMap;
                dentryUrlParamObject.fileExt = param.fileExt;
                // Every callback below posts to the main thread before touching the caller's
                // listener.
                DocServiceProvider.getService().generateDentryUrl(dentryUrlParamObject, new ApiEventListener<String>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onDataReceived(final String url) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "170779230")) {
                            ipChange.ipc$dispatch("170779230", new Object[]{this, url});
                            return;
                        }
                        // The raw server URL is logged before any check, so empty results are
                        // logged as well.
                        ImLogger2.log("doc", "", StringUtils4.join("url:", url));
                        // An empty or null URL from the service is treated as failure with code
                        // 700.
                        if (TextUtils.isEmpty(url)) {
                            MainThreadRunner.post(new Runnable() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void run() {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "-1849867986")) {
                                        ipChange.ipc$dispatch("-1849867986", new Object[]{this});
                                        return;
                                    }
                                    listener.onException("700", "onDataReceived: null url");
                                }
                            });
                        } else {
                            // useServerResult is read from the param captured when generateDocUrl
                            // was called, at the moment the service answers.
                            DocUrlParam docUrlParam = param;
                            // With useServerResult set, the server's URL is delivered untouched
                            // and none of the query parameters are appended.
                            if (docUrlParam.useServerResult) {
                                ImLogger2.log("doc", "", StringUtils4.join("useServerResult resultUrl:", url));
                                MainThreadRunner.post(new Runnable() {
                                    private static transient IpChange $ipChange;

                                    @Override
                                    public void run() {
                                        IpChange ipChange = $ipChange;
                                        if (AndroidInstantRuntime.support(ipChange, "637644847")) {
                                            ipChange.ipc$dispatch("637644847", new Object[]{this});
                                            return;
                                        }
                                        listener.onDataReceived(url);
                                    }
                                });
                                return;
                            }
                            // The nested calls run innermost first, so parameters are added in the
                            // order edit, new, _dt_no_comment=1, chInfo, dd_progress=false,
                            // showmenu=false, biz_ver=10; edit, new and chInfo repeat values
                            // already sent in the request's extensions map.
                            String resultUrl = UrlUtil.addParam(UrlUtil.addParam(UrlUtil.addParam(UrlUtil.addParam(UrlUtil.addParam(UrlUtil.addParam(UrlUtil.addParam(url, "edit", String.valueOf(docUrlParam.edit)), "new", String.valueOf(param.isNew)), "_dt_no_comment", String.valueOf(1)), "chInfo", param.chInfo), "dd_progress", String.valueOf(false)), "showmenu", String.valueOf(false)), "biz_ver", "10");
                            ImLogger2.log("doc", "", StringUtils4.join("resultUrl:", resultUrl));
                            MainThreadRunner.post(new Runnable() {
                                private static transient IpChange $ipChange;

                                @Override
                                public void run() {
                                    IpChange ipChange = $ipChange;
                                    if (AndroidInstantRuntime.support(ipChange, "-1169809616")) {
                                        ipChange.ipc$dispatch("-1169809616", new Object[]{this});
                                        return;
                                    }
                                    // resultUrl is assigned once, which lets the runnable capture
                                    // it.
                                    listener.onDataReceived(resultUrl);
                                }
                            });
                        }
                    }

                    // Progress from the service is ignored; the listener only receives the final
                    // URL or an error.
                    @Override
                    public void onProgress(Object data, int progress) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-1781828459")) {
                            ipChange.ipc$dispatch("-1781828459", new Object[]{this, data, progress});
                        }
                    }

                    // Service errors reach the listener with the service's own code and message,
                    // not code 700.
                    @Override
                    public void onException(final String code, final String message) {
                        IpChange ipChange = $ipChange;
                        if (AndroidInstantRuntime.support(ipChange, "-2050626960")) {
                            ipChange.ipc$dispatch("-2050626960", new Object[]{this, code, message});
                            return;
                        }
                        MainThreadRunner.post(new Runnable() {
                            private static transient IpChange $ipChange;

                            @Override
                            public void run() {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "1317703217")) {
                                    ipChange.ipc$dispatch("1317703217", new Object[]{this});
                                    return;
                                }
                                listener.onException(code, message);
                            }
                        });
                    }
                });
            }
        }
    }
}
