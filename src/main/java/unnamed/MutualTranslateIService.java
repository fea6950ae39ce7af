package unnamed;

import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionModel;
import com.selrovel.idl.client.RequestHandler;

/** The server's store of the translations that readers correct, and of the readers' requests for better ones. */
public interface MutualTranslateIService {
    /** Keeps a reader's translation of a message, in place of the automatic one. */
    void makeCorrection(CorrectionModel correction, RequestHandler<Void> handler);

    /** What is known of the corrections of each of the chat's messages (the requests for a better translation), by message id. */
    void getCorrectionPreviews(String conversationId, java.util.List<Long> msgIds,
            RequestHandler<java.util.Map<Long, com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionPreviewModel>> handler);
}
