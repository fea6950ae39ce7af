package unnamed;

import com.alibaba.dingtalk.sharebase.model.ShareTitleInfoModel;

/** What is shared: an image file (or text), and the title card shown with it. */
public class ShareParams {
    public boolean isImage;
    public String filePath;
    public ShareTitleInfoModel titleInfo;
    public boolean useTitleInfo;
    public boolean useIcon;
}
