package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.text.TextUtils
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.alimei.mail.adapter.CMailRecyclerListAdapter
import com.alibaba.alimei.mail.fragment.maillist.IActionCallback
import com.alibaba.alimei.mail.widget.CommonRecyclerView
import com.alibaba.alimei.mail.widget.recyclerview.base.ViewHelperHolder
import com.alibaba.alimei.sdk.model.FolderModel
import com.alibaba.alimei.sdk.model.MailSnippetModel

class MarkReadSwipeAction(val direction: Int) : SwipeAction() {

    override fun doAction(
        recyclerView: CommonRecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        callback: ItemTouchHelper.Callback,
        touchHelper: ItemTouchHelper,
        actionCallback: IActionCallback
    ) {
        val current = viewHolder;
        if (current !is ViewHelperHolder || !isEnable(current)) {
            resetSwipe(recyclerView.recyclerView, viewHolder, callback, touchHelper)
            return
        }
        val model: MailSnippetModel = current.getData(IdRes.mail_data) as MailSnippetModel
        val itemContent = current.getView(IdRes.item_content)
        val animator: Animator = ObjectAnimator.ofFloat(itemContent, "translationX", 0f)
        animator.setDuration(300)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator) {
                super.onAnimationEnd(animator)
                resetSwipe(recyclerView.recyclerView, viewHolder, callback, touchHelper)
                ViewAnimationResetter.reset(itemContent);
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                resetSwipe(recyclerView.recyclerView, viewHolder, callback, touchHelper)
                ViewAnimationResetter.reset(itemContent);
            }
        })
        animator.start()
        if (adapter is CMailRecyclerListAdapter) {
            val searchStatus = adapter.getSearchStatus();
            if (TextUtils.isEmpty(searchStatus)) {
                return;
            }
            // 18 marks a read mail as unread, 17 marks an unread mail as read
            actionCallback.doAction(if (model.isRead) 18 else 17, model)
        }
    }

    override fun isEnable(viewHolder: RecyclerView.ViewHolder): Boolean {
        if (viewHolder !is ViewHelperHolder) {
            return false
        }
        val model: MailSnippetModel = viewHolder.getData(IdRes.mail_data) as MailSnippetModel
        if (FolderModel.isDraftFolder(model.folderType) ||
            FolderModel.isOutgoingFolder(model.folderType)
        ) {
            return false
        }
        return true
    }

    override fun getActionTitle(model: MailSnippetModel): String {
        if (model.isRead) {
            return ResourceUtils.getString(MailRes.dt_mail_mark_unread);
        }
        return ResourceUtils.getString(MailRes.dt_mail_mark_read);
    }

    override fun getIcon(model: MailSnippetModel): Int {
        if (model.isRead) {
            return MailRes.icon_dmail;
        }
        return MailRes.icon_read;
    }

    override fun getItemColor(): Int {
        return ResourceUtils.getColor(R.color.ui_theme_primary1_color)
    }
}
