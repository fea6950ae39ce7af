package com.alibaba.android.dingtalkim.grouptodo

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.dingtalkim.grouptodo.service.VpcTbGroupService
import com.alibaba.wukong.im.Conversation
import unnamed.ActivityUtils
import unnamed.ImGrayUtil
import unnamed.MainHandler3
import unnamed.SecretConversationHelper
import unnamed.ServiceLocator
import unnamed.TodoConversationManager
import unnamed.TodoTagRequest

class GroupToDoManager private constructor() {

    fun scheduleTodoCheck(activity: Activity, conversation: Conversation?, type: Int) {
        if (!ImGrayUtil.isTaskInterfaceEnabled()) {
            return
        }
        //校验是否满足需求条件
        if (conversation != null && conversation.privateExtension() != null
                && !TextUtils.isEmpty(conversation.conversationId())
                && type > 0
                && !TodoConversationManager.getInstance().hasPendingTodo(conversation, true)
                && SecretConversationHelper.isSupported(conversation)) {
            val todoTag = conversation.privateExtension()["todoTag"] as String? ?: return
            // The check runs one second later, and the runnable keeps a reference to the activity.
            MainHandler3.getHandler().postDelayed({ sendTodoAfterDelay(activity, conversation, todoTag, type, this) }, 1000)
        }
    }

    fun checkUserTodoTag(todoTagRequest: TodoTagRequest) {
        ServiceLocator.getService(VpcTbGroupService::class.java).checkUserTodoTagValid(todoTagRequest.getTodoTag(), TodoTagCheckCallback())
    }

    companion object {
        /**
         * One shared instance, created on the first getInstance call.
         */
        private val sharedInstance by lazy { GroupToDoManager() }

        @JvmStatic
        fun getInstance(): GroupToDoManager {
            return sharedInstance
        }

        private fun sendTodoAfterDelay(activity: Activity, conversation: Conversation, todoTag: String, type: Int, manager: GroupToDoManager) {
            // The activity may have finished during the delay, so a dead activity sends no
            // request.
            if (!ActivityUtils.isActivityAlive(activity)) {
                return
            }
            val request = TodoTagRequest()
            request.setConversationId(conversation.conversationId())
            request.setTodoTag(todoTag)
            request.setType(type)
            manager.checkUserTodoTag(request)
        }
    }

}
