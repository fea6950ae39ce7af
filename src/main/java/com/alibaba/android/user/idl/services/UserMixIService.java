/*
 * Declares the remote user-profile service as an asynchronous interface: every method returns void
 * and delivers its result through a RequestHandler or, for the two streaming lookups, a
 * StreamCallback. Lookups go by uid, uid list, email list, mobile, staff id, uid cipher string,
 * keyword or page request. The create methods take a list of UserIdentityModel and answer with a
 * list of the same type. Several lookups come as overload pairs that differ only by a trailing
 * ContextModel argument.
 */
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
    void getUserProfileByEmails(List<String> emails, RequestHandler<UserProfileModelList> requestHandler);

    void getOrgIdentityIcon(Long l, RequestHandler<List<OrgIdentityIconModel>> requestHandler);

    @AntRpcCache
    void getUserProfileByUid(Long uid, RequestHandler<UserProfileModel> requestHandler);

    void getUserProfileByUids(List<Long> uids, RequestHandler<UserProfileModelList> requestHandler);

    /**
     * Batch uid lookup whose results arrive through a StreamCallback instead of a RequestHandler,
     * with an extra int argument i.
     */
    void getUserProfileByUidsStreaming(List<Long> uids, int i, StreamCallback<UserProfileModelList> streamCallback);

    /**
     * Same streaming lookup as above with one further String argument, str.
     */
    void getUserProfileByUidsStreamingV2(List<Long> uids, int i, String str, StreamCallback<UserProfileModelList> streamCallback);

    @AntRpcCache
    void getUserProfileExtensionByUid(Long uid, Long l2, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    /**
     * Overload without a ContextModel; the next declaration takes the same cipher string plus a
     * ContextModel.
     */
    void getUserProfileExtensionByUidCipher(String uidCipher, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByUidCipher(String uidCipher, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    @AntRpcCache
    void getMyUserProfileExtension(String tmpCode, RequestHandler<UserProfileExtensionModel> requestHandler);

    /**
     * Mobile lookup overload pair; this one takes a ContextModel, the next does not.
     */
    void getUserProfileExtensionByMobileV2(String mobile, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByMobileV2(String mobile, RequestHandler<UserProfileExtensionModel> requestHandler);

    /**
     * Deprecated; the two V2 overloads above take the same mobile string and answer with the same
     * model type.
     */
    @Deprecated
    void getUserProfileExtensionByMobile(String mobile, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByInterconnect(String str, String str2, RequestHandler<UserProfileExtensionModel> requestHandler);

    @AntRpcCache
    void searchUserProfileByMobile(String str, String str2, RequestHandler<UserProfileModel> requestHandler);

    /**
     * Staff id lookup with a Long argument l; the overload below adds a ContextModel.
     */
    void getUserProfileExtensionByStaffId(String staffId, Long l, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getUserProfileExtensionByStaffId(String staffId, Long l, ContextModel contextModel, RequestHandler<UserProfileExtensionModel> requestHandler);

    void getProfileUI(UserProfilePageRequest userProfilePageRequest, RequestHandler<UserProfilePageResponse> requestHandler);

    /**
     * Takes the same request and response types as getProfileUI, plus a ContextModel.
     */
    void getUserProfilePage(UserProfilePageRequest userProfilePageRequest, ContextModel contextModel, RequestHandler<UserProfilePageResponse> requestHandler);

    /**
     * Deprecated keyword search answering with a single UserProfileModel; V2 answers with a
     * SearchKeywordResultModel and V3 with a list of SearchProfileResultModel.
     */
    @AntRpcCache
    @Deprecated
    void searchUserProfileByKeyword(String keyword, RequestHandler<UserProfileModel> requestHandler);

    @AntRpcCache
    void searchUserProfileByKeywordV2(String keyword, RequestHandler<SearchKeywordResultModel> requestHandler);

    @AntRpcCache
    void searchUserProfileByKeywordV3(String keyword, RequestHandler<List<SearchProfileResultModel>> requestHandler);

    void createUsersByIdentities(List<UserIdentityModel> list, RequestHandler<List<UserIdentityModel>> requestHandler);

    /**
     * Same signature as createUsersByIdentitiesV2: the identity list plus a Boolean flag, answered
     * with a list of UserIdentityModel.
     */
    void createUser(List<UserIdentityModel> list, Boolean bool, RequestHandler<List<UserIdentityModel>> requestHandler);

    void createUsersByIdentitiesV2(List<UserIdentityModel> list, Boolean bool, RequestHandler<List<UserIdentityModel>> requestHandler);
}
