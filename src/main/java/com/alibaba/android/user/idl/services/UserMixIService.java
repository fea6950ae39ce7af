package com.alibaba.android.user.idl.services;

import com.alibaba.android.dingtalk.userbase.idl.ContextModel;
import com.alibaba.android.dingtalk.userbase.idl.OrgIdentityIconModel;
import com.alibaba.android.dingtalk.userbase.idl.SearchKeywordResultModel;
import com.alibaba.android.dingtalk.userbase.idl.SearchProfileResultModel;
import com.alibaba.android.dingtalk.userbase.idl.UserIdentityModel;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileExtensionModel;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModelList;
import com.alibaba.android.dingtalk.userbase.idl.UserProfilePageRequest;
import com.alibaba.android.dingtalk.userbase.idl.UserProfilePageResponse;
import com.selrovel.idl.AntRpcCache;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

import java.util.List;

import unnamed.StreamCallback;

@AppName("DD")
public interface UserMixIService extends SRemote {
    void getUserProfileByEmails(List<String> list, RequestHandler<UserProfileModelList> requestHandler);

    void getOrgIdentityIcon(Long l, RequestHandler<List<OrgIdentityIconModel>> requestHandler);

    @AntRpcCache
    void getUserProfileByUid(Long l, RequestHandler<UserProfileModel> requestHandler);

    void getUserProfileByUids(List<Long> list, RequestHandler<UserProfileModelList> requestHandler);

    /**
     * Streaming variants take the same uid list plus an int and report through StreamCallback
     * instead of RequestHandler; V2 adds a string argument.
     */
    void getUserProfileByUidsStreaming(List<Long> list, int i, StreamCallback<UserProfileModelList> streamCallback);

    void getUserProfileByUidsStreamingV2(List<Long> list, int i, String str, StreamCallback<UserProfileModelList> streamCallback);

    @AntRpcCache
    void getUserProfileExtensionByUid(Long l, Long l2, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    /**
     * The ByUidCipher, ByMobileV2 and ByStaffId lookups each come as a pair that differs only by a
     * ContextModel argument.
     */
    void getUserProfileExtensionByUidCipher(String str, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByUidCipher(String str, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    @AntRpcCache
    void getMyUserProfileExtension(String str, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByMobileV2(String str, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByMobileV2(String str, RequestHandler<UserProfileExtensionModel> requestHandler);

    /**
     * Deprecated; getUserProfileExtensionByMobileV2 takes the same string and handler.
     */
    @Deprecated
    void getUserProfileExtensionByMobile(String str, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByInterconnect(String str, String str2, RequestHandler<UserProfileExtensionModel> requestHandler);

    @AntRpcCache
    void searchUserProfileByMobile(String str, String str2, RequestHandler<UserProfileModel> requestHandler);

    void getUserProfileExtensionByStaffId(String str, Long l, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByStaffId(String str, Long l, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getProfileUI(UserProfilePageRequest userProfilePageRequest, RequestHandler<UserProfilePageResponse> requestHandler);

    void getUserProfilePage(UserProfilePageRequest userProfilePageRequest, ContextModel contextModel, RequestHandler<UserProfilePageResponse> requestHandler);

    /**
     * Deprecated; V2 returns a SearchKeywordResultModel and V3 a list of SearchProfileResultModel
     * for the same keyword argument.
     */
    @AntRpcCache
    @Deprecated
    void searchUserProfileByKeyword(String str, RequestHandler<UserProfileModel> requestHandler);

    @AntRpcCache
    void searchUserProfileByKeywordV2(String str, RequestHandler<SearchKeywordResultModel> requestHandler);

    @AntRpcCache
    void searchUserProfileByKeywordV3(String str, RequestHandler<List<SearchProfileResultModel>> requestHandler);

    /**
     * The create calls take identity models and answer with a list of identity models; createUser
     * and V2 add a Boolean.
     */
    void createUsersByIdentities(List<UserIdentityModel> list, RequestHandler<List<UserIdentityModel>> requestHandler);

    void createUser(List<UserIdentityModel> list, Boolean bool, RequestHandler<List<UserIdentityModel>> requestHandler);

    void createUsersByIdentitiesV2(List<UserIdentityModel> list, Boolean bool, RequestHandler<List<UserIdentityModel>> requestHandler);
}
