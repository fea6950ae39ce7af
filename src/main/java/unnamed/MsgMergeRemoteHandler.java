/*
 * Turns a remote MessageObjectList of merged message groups into display models and hands them to
 * the listener through notifyResult. handleResult records hasMore, stops without notifying on a
 * null result, and notifies an empty list when there are no groups; otherwise toBaseModels builds
 * one model per valid group through buildBaseModel, keeps only MergeMsgModel results and sorts
 * them with MessageTimeComparator. buildBaseModel first normalizes msgCount with updateMsgCount,
 * then fills the group's content before SearchModelFactory builds the model.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.MergeMsgModel;
import com.alibaba.android.search.model.SearchModelFactory;
import com.alibaba.android.search.model.SearchQueryLogModel;
import com.alibaba.android.search.model.idl.objects.GroupMessageObject;
import com.alibaba.android.search.model.idl.objects.MessageObject;
import com.alibaba.android.search.model.idl.objects.MessageObjectList;
import com.alibaba.android.search.presenter.BaseSearchContract;
import com.alibaba.android.search.presenter.next.ISearchProcessor;
import com.alibaba.android.search.utils.SearchUtils;
import com.alibaba.doraemon.Doraemon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 消息合并后的网络数据解析，转成匹配视图模型
 */

public class MsgMergeRemoteHandler extends BaseSearchHandler {

    public MsgMergeRemoteHandler(@NonNull BaseSearchContract.Presenter presenter,
                                 @NonNull ISearchProcessor.ISearchProcessorListener listener) {
        super(presenter, listener);
    }

    @Override
    public void handleResult(MessageObjectList result) {
        List<BaseModel> baseModels;
        // A null result ends paging and returns before notifyResult, so the listener gets no
        // callback for this page.
        if (result == null) {
            MsgLog.e("[Msg]MsgMergeRemoteHandler.handleResult:null");
            hasMore = false;
            return;
        }
        hasMore = result.hasMore;
        // An empty group list still notifies, with an immutable empty list, so the caller can
        // finish the page.
        if (CollectionUtils4.isEmpty(result.groupMsgModelList)) {
            baseModels = Collections.emptyList();
            MsgLog.e("[Msg]MsgMergeRemoteHandler.handleResult:%s->%s,hasMore=%s", 0, 0, hasMore);
            notifyResult(baseModels);
            return;
        }

        // 映射网络实体对象
        baseModels = toBaseModels(result);
        MsgLog.e("[Msg]MsgMergeRemoteHandler.handleResult:%s->%s,hasMore=%s",
                CollectionUtils4.size(result.groupMsgModelList), CollectionUtils4.size(baseModels), hasMore);
        notifyResult(baseModels);
    }

    public final List<BaseModel> toBaseModels(MessageObjectList messageObjectList) {
        List<BaseModel> msgModels = new ArrayList<>();
        final List<GroupMessageObject> groupMessage = messageObjectList.groupMsgModelList;

        // Groups that are null or have an empty cid are skipped, and anything buildBaseModel
        // returns that is null or not a MergeMsgModel is dropped.
        for (GroupMessageObject c : groupMessage) {
            if (c == null || TextUtils.isEmpty(c.cid)) {
                MsgLog.e("[Msg]MsgMergeRemoteHandler.getBaseModelFromGroupMessage groupMessageObject invalid ");
                continue;
            }
            final BaseModel baseModel = buildBaseModel(getKeyword(), getQueryLogModel(), c);
            if (!(baseModel instanceof MergeMsgModel)) {
                continue;
            }
            msgModels.add(baseModel);
        }
        // Sorting runs after filtering, so the comparator only sees MergeMsgModel entries.
        Collections.sort(msgModels, new MessageTimeComparator());
        return msgModels;
    }

    /**
     * 更新消息数量
     */
    public final void updateMsgCount(GroupMessageObject mergeMsgObject) {
        final List<MessageObject> msgList = mergeMsgObject.msgList;
        if (CollectionUtils4.isEmpty(msgList)) {
            mergeMsgObject.msgCount = 0;
        } else {
            // Keeps the larger of the reported count and the list length: a count of 5 with 2
            // messages stays 5, and a count of 0 with 3 messages becomes 3; an empty list forces
            // 0.
            mergeMsgObject.msgCount = Math.max(mergeMsgObject.msgCount, msgList.size());
        }
    }

    public final BaseModel buildBaseModel(String query, SearchQueryLogModel queryLog, GroupMessageObject mergeMsgObject) {
        updateMsgCount(mergeMsgObject);
        // With at most one message, the first message's text, formatted against the query,
        // replaces whatever content the server sent.
        if (mergeMsgObject.msgCount <= 1) {
            List<MessageObject> msgList = mergeMsgObject.msgList;
            if (msgList != null && msgList.size() > 0) {
                MessageObject singleMsg = msgList.get(0);
                if (singleMsg != null && !TextUtils.isEmpty(singleMsg.content)) {
                    mergeMsgObject.content = SearchUtils.formatMatchContent(singleMsg.content, query);
                }
            }
        }

        // If content is still empty, a count string is used; msgCount 4 formats as 4, and msgCount
        // 0 shows "1+".
        if (TextUtils.isEmpty(mergeMsgObject.content)) {
            String msgCountS = String.format(Doraemon.getContext().getString(
                    SearchResIds.search_chat_message_count), mergeMsgObject.msgCount > 0 ? mergeMsgObject.msgCount : "1+");
            mergeMsgObject.content = msgCountS;
        }
        BaseModel mergeMsgModel = SearchModelFactory.getInstance().buildGroupMsgModel(mergeMsgObject, query, queryLog);
        if (mergeMsgModel == null) {
            return null;
        }
        final List<MessageObject> msgList = mergeMsgObject.msgList;
        // A model is kept only when the group has a non-null first message; otherwise the
        // factory's model is discarded and null is returned.
        if (!CollectionUtils4.isEmpty(msgList) && msgList.get(0) != null) {
            mergeMsgModel.setMsgNarrowModel(getNarrowHelper().buildMsgNarrowModel());
        } else {
            mergeMsgModel = null;
            MsgLog.e("[Msg]MsgMergeRemoteHandler.getBaseModelFromGroupMessage error :cid=%s", mergeMsgObject.cid);
        }
        return mergeMsgModel;
    }
}
