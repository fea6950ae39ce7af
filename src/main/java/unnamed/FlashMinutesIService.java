package unnamed;

import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.AudioSegmentsResponse;
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentRequestModel;
import com.alibaba.dingtalk.flashminutes.idl.model.ListAttachmentResponseModel;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesDetailRequestV2;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesTaskDetailModelV2;
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerRequest;
import com.alibaba.dingtalk.flashminutes.idl.model.SeparateSpeakerResponse;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

/** The server's minutes service. */
public interface FlashMinutesIService extends SRemote {
    void minutesDetailV2(MinutesDetailRequestV2 request, RequestHandler<MinutesTaskDetailModelV2> handler);

    void listAttachment(ListAttachmentRequestModel request, RequestHandler<ListAttachmentResponseModel> handler);

    void separateStatus(SeparateSpeakerRequest request, RequestHandler<SeparateSpeakerResponse> handler);

    void queryAudioSegments(AudioSegmentsRequest request, RequestHandler<AudioSegmentsResponse> handler);
}
