package unnamed;

import com.alibaba.android.dingtalk.photoui.moban.IPicViewMenuHost;
import com.alibaba.android.dingtalk.photoui.moban.PicViewMenuPlugin;
import com.alibaba.android.dingtalk.photoui.widget.PicOptionsMenuDialog;
import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.base.model.ChatSceneContextMediaApp;
import com.alibaba.laiwang.photokit.browser.BaseBrowserFragment;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

/** What the picture viewer's menu plugins see of the picture and page that the menu is for. */
public class PicMenuContext {
    public PhotoObject photoObject;
    public IPicViewMenuHost host;
    public BaseBrowserFragment fragment;
    public boolean showRemove;
    public boolean saveToAlbumEnabled;
    public boolean saveToPhoneEnterHide;
    public boolean forwardEnterHide;
    public boolean checkSpaceAdmin;
    public long orgId;
    public boolean saveSpaceEnterHide;
    public String fileName;
    public boolean showMenuOnly;
    public boolean recognizeTextEnabled;
    public long menuSeed;
    public boolean findInChat;
    public List<SpaceDo> dentryList;
    public boolean isSpaceAdmin;
    public Message message;
    public boolean isBelongRealm;
    public TangleMarkerManager tangleMarkerManager;
    public boolean tangleMarkDisabled;
    public ChatSceneContextMediaApp mediaExtApp;
    public boolean commentEnterHide;
    public boolean likeEnterHide;
    public SpaceDo dentry;
    public String cookie;
    public final List<PicMenuItem> primaryMenuItems = new ArrayList<>();
    public final List<PicMenuItem> secondaryMenuItems = new ArrayList<>();
    public final List<PicViewMenuPlugin> menuPlugins = new ArrayList<>();
    public PicOptionsMenuDialog menuDialog;
    /** A locked picture (its file may not leave the chat), and a picture of a special kind that no space takes. */
    public boolean isLocked;
    public boolean isSpecial;
}
