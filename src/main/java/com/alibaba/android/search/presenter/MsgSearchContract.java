/*
 * Declares the contract between the message-search screen and its presenter. The presenter holds
 * the search state: the combined filter param, the narrow model, the cid and the filter tip text,
 * each with its own setter or reset. The view shows results in a ListView, switches to a narrowed
 * layout for a search type, takes a remote-search flag and receives the loaded UserRightsVOObject
 * for the message box.
 */
package com.alibaba.android.search.presenter;

import android.widget.ListView;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.search.base.model.MsgNarrowModel;
import com.alibaba.android.dingtalkim.base.markdown.IMdBizProvider;
import com.alibaba.android.search.SearchGroupType;
import com.alibaba.android.search.model.idl.models.FilterCombineParam;
import com.alibaba.android.search.model.idl.objects.UserRightsVOObject;

import unnamed.MsgSearchContext;

/**
 * Nests View and Presenter so each side is typed against the other's exact interface.
 */
public interface MsgSearchContract {

    /**
     * View side, bound to this contract's Presenter through the generic parameter of
     * BaseSearchContract.View.
     */
    interface View extends BaseSearchContract.View<Presenter> {

        /**
         * 切换显示消息搜索的收缩态视图
         * @param searchType 搜索类型
         */
        void showNarrowView(int searchType);

        /**
         * 返回搜索列表视图
         */
        ListView getListView();

        /**
         * 是否支持远程搜索
         * @param supportRemoteMsg true:支持远程搜索，false:不支持远程搜索
         */
        void setSupportRemoteMsg(boolean supportRemoteMsg);

        /**
         * 留言板内容加载完毕
         */
        void onMessageBoxContentLoaded(UserRightsVOObject userRightsVOObject);
    }

    interface Presenter extends BaseSearchContract.Presenter {
        /**
         * 设置搜索的筛选条件
         */
        void setSearchFilterCombineParam(FilterCombineParam filterCombineParam);

        /**
         * 是否允许远程消息搜索
         * @return true: 允许远程消息搜索, false：不允许
         */
        boolean isSupportRemoteMsg();

        /**
         * @return msgSearchContext
         */
        @NonNull
        MsgSearchContext getMsgSearchContext();

        /**
         * 返回远端数据匹配的筛选条件提示语
         * @return 筛选条件提示语
         */
        String getFilterTips();

        /**
         * 重置远端数据匹配的筛选条件提示语
         */
        void resetFilterTips();

        /**
         * 获取搜索的筛选条件
         * @return FilterCombineParam
         */
        FilterCombineParam getSearchFilterCombineParam();

        /**
         * 设置群聊id
         * @param cid 群聊id
         */
        void setCid(String cid);

        /**
         * Only a setter is declared for this flag; this contract has no getter to read it back.
         */
        void setFilterDisturbConversation(boolean filterDisturbConversation);

        /**
         * 设置是否允许服务端聚合
         * @param allowServerMergedMsg	是否允许服务端聚合
         */
        @Deprecated
        void setAllowServerMergedMsg(boolean allowServerMergedMsg);

        /**
         * 是否允许服务端聚合
         */
        @Deprecated
        boolean isAllowServerMergeMsg();

        /**
         * 获取留言板的内容
         */
        @Deprecated
        void getMessageBoxContent();

        /**
         * 设置选中的search tab
         */
        @Deprecated
        void setTab(SearchGroupType tab);

        /**
         * 设置表名
         */
        @Deprecated
        void setTableName(String tableName);

        /**
         * 设置当前搜索条件
         */
        void setNarrowModel(MsgNarrowModel narrowModel);

        /**
         * 获取当前搜索条件
         */
        MsgNarrowModel getNarrowModel();

        /**
         * 获取markdown业务转化Provider
         */
        IMdBizProvider getMdBizProvider();
    }
}
