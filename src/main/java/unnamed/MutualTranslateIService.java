package unnamed;

import com.alibaba.android.dingtalkim.i18n.mutualtranslate.model.idl.CorrectionModel;
import com.selrovel.idl.client.RequestHandler;

/** The server's store of the translations that readers correct. */
public interface MutualTranslateIService {
    /** Keeps a reader's translation of a message, in place of the automatic one. */
    void makeCorrection(CorrectionModel correction, RequestHandler<Void> handler);
}
