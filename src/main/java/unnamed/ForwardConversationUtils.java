/*
 * Filters a list of IM conversations down to those that may be offered as forward targets, then
 * sorts the result. shouldSkipConversation rejects entries by tag, status and parent flag.
 * processForwardConversations runs that check and several registry and filter checks on each
 * entry, then wraps each survivor with display type 4 and writes it into caller-owned output
 * collections. Colon-separated ids are also recorded by the other party's uid. Entries matching a
 * mail message id are copied into a separate list with display type 1. collectForwardConversations
 * runs the same pass with every optional filter off.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.base.model.DingtalkConversation;
import com.alibaba.android.dingtalkim.imtools.ConversationUtils;
import com.alibaba.wukong.im.Conversation;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转发场景下对会话进行过滤的工具类。
 */
public class ForwardConversationUtils {
    /**
     * When AndroidInstantRuntime.support reports a replacement for a method's id, that method
     * forwards its arguments to ipc$dispatch and skips its own body.
     */
    private static transient IpChange $ipChange;

    /**
     * 是否跳过此会话
     */
    public static boolean shouldSkipConversation(Conversation conv) {
        IpChange $ipChange = ForwardConversationUtils.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "1443728284")) {
            return ((Boolean) $ipChange.ipc$dispatch("1443728284", new Object[]{conv})).booleanValue();
        }
        // Tags 1 and 6 are skipped unless the enable_transmit extension is exactly "1". Tags 7,
        // 10, 4, 16, 19 and 20 are always skipped, as are disbanded, kicked-out and parent
        // conversations. A null conv throws here.
        if (((1 == conv.tag() || 6 == conv.tag()) && !"1".equals(conv.extension("enable_transmit"))) ||
                7 == conv.tag() || 10 == conv.tag() || 4 == conv.tag() || 16 == conv.tag() ||
                19 == conv.tag() || 20 == conv.tag() || conv.status() == Conversation.ConversationStatus.DISBAND
                || conv.status() == Conversation.ConversationStatus.KICKOUT || conv.isParent()) {
            return true;
        }
        return false;
    }

    /**
     * 处理会话列表并加入到对应集合中
     *
     * @param conversations     会话列表
     * @param mailMsgId         邮件消息id
     * @param tempConvs         收集的会话列表
     * @param tempUids          单聊对方的用户id列表
     * @param tempUidConv       单聊会话id和会话的映射表
     * @param conversation2Mail 匹配邮件消息id的会话列表
     */
    public static void processForwardConversations(List<Conversation> conversations, boolean filterSelfAndGroup,
                                                   boolean isC2CFilter, boolean isFilterBackendAndBulletin, String mailMsgId,
                                                   List<DingtalkConversation> tempConvs, List<Long> tempUids,
                                                   Map<String, DingtalkConversation> tempUidConv, List<DingtalkConversation> conversation2Mail) {
        IpChange $ipChange = ForwardConversationUtils.$ipChange;
        if (!AndroidInstantRuntime.support($ipChange, "-1007153360")) {
            // A null output collection only logs and returns. The input list is not checked, so a
            // null list throws inside the try and is only printed.
            if (tempConvs == null || tempUids == null || tempUidConv == null || conversation2Mail == null) {
                ModuleLogger.log("im", null, StringUtils4.concat("ForwardConversationUtils.processForwardConversation:params invalid"));
                return;
            }
            try {
                String mellyId = ConversationUtils.getMellyConversationId();
                String smallEmployeeId = ConversationUtils.getSmallEmployeeConversationId();
                for (Conversation conv : conversations) {
                    // An entry is dropped as soon as any check holds, in this order: null,
                    // shouldSkipConversation, the exclude registry (with filterSelfAndGroup), the
                    // access checker, the C2C or general filter (chosen by isC2CFilter), then the
                    // registry again or tag 5 (with isFilterBackendAndBulletin).
                    if (conv == null || shouldSkipConversation(conv)
                            || (filterSelfAndGroup && ForwardExcludeRegistry.getInstance().isExcluded(conv.conversationId()))
                            || ConversationAccessChecker.getInstance().isForbidden(conv)
                            || (isC2CFilter ? C2CForwardFilter.shouldFilter(conv) : ForwardFilter.shouldFilter(conv))
                            || (isFilterBackendAndBulletin && (ForwardExcludeRegistry.getInstance().isExcluded(conv.conversationId())
                            || 5 == conv.tag()))) {
                        //过滤不能转发的会话
                    } else if (conv.tag() == 7 || mellyId.equals(conv.conversationId()) ||
                            smallEmployeeId.equals(conv.conversationId()) || 10 == conv.tag()) {
                    } else if (conv.conversationId().contains(":")) {
                        DingtalkConversation dConv = new DingtalkConversation();
                        dConv.mConversation = conv;
                        dConv.setDisplayType(4);
                        tempConvs.add(dConv);
                        String[] splitConvId = conv.conversationId().split(":");
                        // Example: with current uid 100, id "100:200" yields 200, and "200:100"
                        // also yields 200. An id with no second part, or with a non-numeric part,
                        // throws and ends the whole pass in the catch.
                        if (splitConvId[0].equals(String.valueOf(AppContextHolder.getInstance().getAccountInfo().getCurrentUid()))) {
                            tempUids.add(Long.valueOf(Long.parseLong(splitConvId[1])));
                            tempUidConv.put(conv.conversationId(), dConv);
                        } else {
                            tempUids.add(Long.valueOf(Long.parseLong(splitConvId[0])));
                            tempUidConv.put(conv.conversationId(), dConv);
                        }
                    } else {
                        DingtalkConversation dtConv = DingtalkConversation.castToDisplay(conv, false);
                        if (dtConv != null) {
                            dtConv.setDisplayType(4);
                            tempConvs.add(dtConv);
                            // Only with filterSelfAndGroup is a matching entry switched to type 1.
                            // It stays in tempConvs as the same object, so both lists see the
                            // change. TextUtils.equals treats two nulls as equal.
                            if (filterSelfAndGroup && TextUtils.equals(mailMsgId, conv.extension("mail_msg_id"))) {
                                dtConv.setDisplayType(1);
                                conversation2Mail.add(dtConv);
                            }
                        }
                    }
                }
                // Only tempConvs is sorted, and only if the loop finishes without throwing.
                Collections.sort(tempConvs, new ConversationComparator());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            $ipChange.ipc$dispatch("-1007153360", new Object[]{conversations, Boolean.valueOf(filterSelfAndGroup), Boolean.valueOf(isC2CFilter), Boolean.valueOf(isFilterBackendAndBulletin), mailMsgId, tempConvs, tempUids, tempUidConv, conversation2Mail});
        }
    }

    /**
     * 构建会话的唯一键：会话id和展示类型
     */
    public static String buildConversationKey(@NonNull DingtalkConversation conv) {
        IpChange $ipChange = ForwardConversationUtils.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "1004553522")) {
            return (String) $ipChange.ipc$dispatch("1004553522", new Object[]{conv});
        }
        return StringUtils4.concatValues(conv.mConversation.conversationId(), "_", conv.displayType);
    }

    /**
     * 不带过滤条件处理会话列表，收集到各个结果集合中
     *
     * @param collectedConvs 会话列表
     * @param convs          收集的会话列表
     * @param uids           单聊对方的用户id列表
     * @param uidConvMap     单聊会话id和会话的映射表
     * @param mailConvs      匹配邮件消息id的会话列表
     */
    public static void collectForwardConversations(List<Conversation> collectedConvs, ArrayList<DingtalkConversation> convs, ArrayList<Long> uids, HashMap<String, DingtalkConversation> uidConvMap, ArrayList<DingtalkConversation> mailConvs) {
        IpChange $ipChange = ForwardConversationUtils.$ipChange;
        if (!AndroidInstantRuntime.support($ipChange, "78024785")) {
            // Every filter flag is false and mailMsgId is null. The mail branch needs
            // filterSelfAndGroup, so it never runs and mailConvs stays unchanged.
            processForwardConversations(collectedConvs, false, false, false, null, convs, uids, uidConvMap, mailConvs);
        } else {
            $ipChange.ipc$dispatch("78024785", new Object[]{collectedConvs, convs, uids, uidConvMap, mailConvs});
        }
    }
}
