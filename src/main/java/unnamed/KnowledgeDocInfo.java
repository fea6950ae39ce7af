package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.im.Message;

/** The knowledge-library document that a message's file was added to: its page (extension "sp_doc_url"). */
public class KnowledgeDocInfo {
    private final String url;

    public KnowledgeDocInfo(String url) {
        this.url = url;
    }

    public static KnowledgeDocInfo from(Message message) {
        return message == null ? null : new KnowledgeDocInfo(message.extension("sp_doc_url"));
    }

    public boolean isAdded() {
        return !TextUtils.isEmpty(url);
    }

    public String getUrl() {
        return url;
    }
}
