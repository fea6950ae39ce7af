/*
 * Declares the remote calls of the offline recording service, each answered asynchronously through
 * its RequestHandler. From the parameters: a recording is created for a corp id, a token is
 * generated from a task id, and that token is passed to preStart and to the two ending calls.
 */
package unnamed;

import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.CreateFlashMinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.EndRecordRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.GenerateTokenResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.PreResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryUidMinutesResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.RecordErrorRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.UploadRequest;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's offline recording service: tasks, tokens, records and their audio uploads. */
public interface OfflineFlashMinutesIService extends SRemote {
    void createFlashMinutes(CreateFlashMinutesRequest request, String corpId, RequestHandler<CreateFlashMinutesResponse> handler);

    void generateToken(Long taskId, RequestHandler<GenerateTokenResponse> handler);

    void preStart(String token, RequestHandler<PreResponse> handler);

    /**
     * Only the upload, the record ending, the offline ending and the error report take the uip
     * argument.
     */
    void uploadRecordV2(UploadRequest request, String uip, RequestHandler<MinutesResponse> handler);

    void endRecord(EndRecordRequest request, String uip, RequestHandler<MinutesResponse> handler);

    void endOfflineMinutes(String token, String uip, RequestHandler<MinutesResponse> handler);

    void endMinutesWhenLogOut(String token, RequestHandler<MinutesResponse> handler);

    void queryRecordingMinutes(RequestHandler<QueryUidMinutesResponse> handler);

    void recordError(RecordErrorRequest request, String uip, RequestHandler<Void> handler);
}
