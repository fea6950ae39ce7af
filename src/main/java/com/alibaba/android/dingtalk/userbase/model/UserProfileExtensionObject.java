package com.alibaba.android.dingtalk.userbase.model;

/** A user's full profile: the profile and what the profile page adds to it. */
public class UserProfileExtensionObject extends UserProfileObject {
    /** The user's employments, one per organization. */
    public java.util.List<OrgEmployeeExtensionObject> orgEmployees;

    /** Whether the user may still change the app id (the prefix of the built-in mail). */
    public boolean mAllowChangeDingTalkId;

    /** The email the user may sign in with; empty when none is bound. */
    public String accountEmail;

    /** The number shown to the user, partly masked (e.g. "138****0000"). */
    public String mobileDesensitize;

    /** The profile's further values by name (e.g. "mobile" of a restricted account, "restricted", "has_password"). */
    public java.util.HashMap<String, String> extensionMap;

    /** The user's app id, which others can find the user by. */
    public String dingTalkId;

    /** The user's uid in the form that links to the user's card carry. */
    public String uidCipher;

    /** The friend request through which the viewer met the user, if any. */
    public NewRequestObject friendRequest;

    /** The account's state (3: closed). */
    public int status;

    public String nickV2;

    public AlipayCertifyInfoObject alipayCertifyInfoObject;

    public MixCrmCustomerObject mixCrmCustomerObject;

    public MarkObject markObject;

    public java.util.List<PersonStatusObject> personStatus;

    /** The org shown on the user's card, and the orgs that certified the user. */
    public AuthOrgObject orgInfo;

    public java.util.List<AuthOrgObject> authOrgs;

    /** The nick to show: the second nick when there is one. */
    public String getNickV2() {
        return nickV2 == null || nickV2.isEmpty() ? nick : nickV2;
    }
}
