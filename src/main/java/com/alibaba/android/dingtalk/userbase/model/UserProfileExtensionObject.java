package com.alibaba.android.dingtalk.userbase.model;

import java.util.List;

/** A user's full profile: the profile and what the profile page adds to it. */
public class UserProfileExtensionObject extends UserProfileObject {
    /** The user's employments, one per organization. */
    public java.util.List<OrgEmployeeExtensionObject> orgEmployees;

    /** Whether the user may still change the app id (the prefix of the built-in mail). */
    public boolean mAllowChangeDingTalkId;

    /** The friend request through which the viewer met the user, if any. */
    public NewRequestObject friendRequest;

    public AlipayCertifyInfoObject alipayCertifyInfoObject;

    public MixCrmCustomerObject mixCrmCustomerObject;

    public MarkObject markObject;

    /** The nick to show: the second nick when there is one. */
    public String getNickV2() {
        return nickV2 == null || nickV2.isEmpty() ? nick : nickV2;
    }
    public AccountObject accountModel;
    public List<OrganizationSelectObject> additionalSelectableOrgs;
    public CardUserObject card;
    public List<CrmContactObject> crmContacts;
    public String dynamicUI;
    public ExclusiveObject exclusiveObject;
    public FriendRequestObject friendRequestObject;
    public boolean mIsEmailBind;
    public MixFollowObject mixFollowObject;
    public List<Long> orgSelectOrder;
    public boolean partial;
    public OrgRelationObject relationObject;
    public SpecialOrgUserObject specialOrgUserObject;
    public UserOverageObject userOverageObject;
    public UserPermissionObject userPermissionObject;
}
