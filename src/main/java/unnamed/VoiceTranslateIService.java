package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The server's voice-to-text of voice messages. */
public interface VoiceTranslateIService {
    void translateVoice(Long messageId, String bizType, RequestHandler<String> handler);
}
