package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.model.FriendObject;
import com.alibaba.android.dingtalk.userbase.model.FriendRequestAcceptObject;
import com.alibaba.android.dingtalk.userbase.model.FriendSettingObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.user.contact.activities.contract.AcceptFriendContract;
import com.alibaba.android.user.idl.services.FriendIService;
import com.selrovel.idl.client.RequestHandler;

import java.util.List;

/** Runs the friend request page's calls to the friend service and tells the page the answers. */
public class AcceptFriendPresenter {
    public final AcceptFriendContract.View view;
    public String exchangeDate;
    public String picUrl;

    public AcceptFriendPresenter(AcceptFriendContract.View view) {
        this.view = view;
    }

    private abstract static class Answer<T> implements RequestHandler<T> {
        @Override
        public void onException(String code, String reason) {
            Log2.d("AcceptFriendPresenter", code, reason);
        }
    }

    private static FriendIService service() {
        return ServiceLocator.getService(FriendIService.class);
    }

    /** Accepts the request with what the user set; the page switches to sending a message. */
    public void acceptFriendRequestV3(long uid, UserProfileObject profile, boolean showMobile, boolean silent, FriendRequestAcceptObject accept) {
        service().acceptFriendRequest(uid, accept, new Answer<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.acceptRequestSuccess();
            }

            @Override
            public void onException(String code, String reason) {
                super.onException(code, reason);
                ActivityUtils.showToast(reason);
            }
        });
    }

    /** Lets the friend see the user's number or not; on failure the page's switch goes back. */
    public void updateIsShowMobile(long uid, boolean showMobile) {
        service().updateShowMobile(uid, showMobile, new Answer<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onException(String code, String reason) {
                super.onException(code, reason);
                view.revertPhoneChecked();
            }
        });
    }

    /** Opens the chat with the friend. */
    public void sendMessage(long uid) {
        IMInterface.getInstance().openSingleChat((Activity) view, uid);
    }

    public void getFriend(long uid) {
        service().getFriend(uid, new Answer<FriendObject>() {
            @Override
            public void onSuccess(FriendObject friend) {
                if (friend != null) {
                    exchangeDate = friend.exchangeDate;
                    picUrl = friend.picUrl;
                }
                view.refreshUI(friend);
            }
        });
    }

    public void getFriendSetting(long uid) {
        service().getFriendSetting(uid, new Answer<FriendSettingObject>() {
            @Override
            public void onSuccess(FriendSettingObject setting) {
                view.showFriendSetting(setting);
            }
        });
    }

    /** The day the two users exchanged cards, as the friend record keeps it. */
    public String getExchangeDate() {
        return exchangeDate;
    }

    public void updatePicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /** Saves the user's note, alias and labels of the friend. */
    public void updateFriend(long uid, String alias, String remark, List<String> tags) {
        service().updateFriend(uid, alias, remark, tags, new Answer<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                view.showTags(tags);
            }
        });
    }
}
