package unnamed;

import com.alibaba.wukong.im.Message;

/** Opens a special file message (one that the file preview does not take) by its link, extension "url". */
public final class MessageOpener {
    private MessageOpener() {
    }

    public static void open(Message message) {
        String url = message == null ? null : message.extension("url");
        if (!android.text.TextUtils.isEmpty(url)) {
            com.alibaba.dingtalk.runtimebase.web.WebViewInterface.getInstance().openUrl(
                    AppContextHolder.getInstance().getContext(), url, null);
        }
    }
}
