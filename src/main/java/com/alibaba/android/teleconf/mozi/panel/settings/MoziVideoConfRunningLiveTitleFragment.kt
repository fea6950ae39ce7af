/*
 * Lets the user edit the title of the current conference's live stream. onCreate captures the
 * current session from ConfEngine, and onViewCreated depends on it. onViewCreated binds the views,
 * fills the text box with the existing title from LiveManager and puts the cursor at the end.
 * onClick then handles three buttons: back closes the sheet, confirm sends the text to
 * LiveManager.updateTitle and closes, and clear empties the box. The lateinit view fields are
 * assigned only in onViewCreated after the session check, so they stay unset when there is no
 * session.
 */
package com.alibaba.android.teleconf.mozi.panel.settings

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView
import com.alibaba.android.mozisdk.ConfEngine
import com.alibaba.android.mozisdk.conf.IConfSession
import com.alibaba.android.mozisdk.utils.DDLog
import com.alibaba.android.teleconf.mozi.live.LiveManager
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange
import unnamed.LayoutResources
import unnamed.R_id

class MoziVideoConfRunningLiveTitleFragment : AbstractMoziVideoConfRunningSettingFragment(), View.OnClickListener {
    lateinit var backBtn: IconFontTextView
    lateinit var titleEditConfirm: TextView
    lateinit var titleEditText: EditText
    lateinit var titleClear: IconFontTextView

    /**
     * Stays null when no session is current at onCreate. onViewCreated then stops before binding
     * anything.
     */
    var session: IConfSession? =null

    override fun onClick(v: View?) {
        val patchRedirect = `$ipChange`
        if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-390824368")) {
            patchRedirect.`ipc$dispatch`("-390824368", this, v)
            return
        }
         // Compares the view with the bound fields. A view that matches none of the three is
         // ignored.
         if(v == backBtn){
             dismiss()
         }else if(v ==titleEditConfirm){
              // If getInstance returns null, the safe call skips the update, but the sheet is
              // still dismissed.
              LiveManager.getInstance(session)?.updateTitle(titleEditText.text.toString())
             dismiss()
         }else if(v == titleClear){
             titleEditText.setText("")
         }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val patchRedirect = `$ipChange`
        if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "1692104976")) {
            patchRedirect.`ipc$dispatch`("1692104976", this, savedInstanceState)
            return
        }
        super.onCreate(savedInstanceState)
        // Read once here and not refreshed later, so every click acts on the session current at
        // creation.
        session = ConfEngine.getInstance().getCurrentSession()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val patchRedirect = `$ipChange`
        if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-288246743")) {
            patchRedirect.`ipc$dispatch`("-288246743", this, view, savedInstanceState)
            return
        }
        // Returning here leaves every lateinit view unassigned and attaches no click listeners.
        if (null == session) {
            DDLog.e("MoziVideoConfRunningLiveTitleFragment", "onViewCreated " + session + " " + view)
            return
        }
        backBtn = view.findViewById(R_id.conf_back_btn)
        titleEditConfirm = view.findViewById(R_id.conf_live_title_edit_confirm)
        titleEditText = view.findViewById(R_id.conf_live_title_edit_text)
        // Removes the EditText's default background drawable.
        titleEditText.background = null

        val liveManager = LiveManager.getInstance(session)
        // Falls back to an empty string when there is no LiveManager or no title, so the box
        // starts empty.
        val title = liveManager?.getLiveTitle() ?: ""
        titleEditText.setText(title)
        // Puts the cursor after the last character. For example, a six-character title gives
        // selection 6, and an empty title gives 0.
        titleEditText.setSelection(title?.length ?: 0)

        // Listeners are attached only after all three clickable fields are bound, so onClick never
        // meets an unset field.
        titleClear = view.findViewById(R_id.conf_live_title_clear_text)
        backBtn.setOnClickListener(this)
        titleEditConfirm.setOnClickListener(this)
        titleClear.setOnClickListener(this)
    }

    /**
     * Falls back to the live-title layout resource unless a redirect supplies another id.
     */
    override fun getLayoutId(): Int {
        val patchRedirect = `$ipChange`
        return if (patchRedirect != null && AndroidInstantRuntime.support(patchRedirect, "-1279176061")) {
            patchRedirect.`ipc$dispatch`("-1279176061", this) as Int
        } else LayoutResources.teleconf_fragment_mozi_video_conf_running_live_title

    }

    companion object {

        @Transient
        private var `$ipChange`: IpChange? = null
    }

}
