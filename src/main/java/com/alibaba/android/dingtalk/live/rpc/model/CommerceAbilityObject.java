package com.alibaba.android.dingtalk.live.rpc.model;

/** What the live's organization's plan allows (link share, link mic, watermark) and where it is upgraded. */
public class CommerceAbilityObject implements java.io.Serializable {
    public boolean allowLinkShare;
    public boolean allowLinkMic;
    public boolean allowWaterMask;
    public String commerceJumpUrl;

    /** What the plan allows is only what the server said it allows. */
    public static boolean allowLinkShare(CommerceAbilityObject ability) {
        return ability != null && ability.allowLinkShare;
    }

    public static boolean allowLinkMic(CommerceAbilityObject ability) {
        return ability != null && ability.allowLinkMic;
    }

    public static String commerceJumpUrl(CommerceAbilityObject ability) {
        return ability == null ? null : ability.commerceJumpUrl;
    }
}
