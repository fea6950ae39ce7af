/*
 * Builds the apply-rights sheet from three choice rows: edit, view with download, and view only.
 * The rows behave as a single selection through selectChoice, and view only is preselected when
 * nothing has been chosen yet. Pressing send broadcasts the selected index through
 * LocalBroadcastManager under a fixed action, then dismisses the enclosing bottom-sheet container.
 * A receiver held in a field is unregistered in onDestroy.
 */
package com.alibaba.dingtalk.flashminutes.detail.rights

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import com.alibaba.android.dingtalkui.widget.button.DtButton
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.list.base.AbstractBottomSheetDialogContainerFragment
import unnamed.ChoiceItem
import unnamed.FlashMinutesLogger
import unnamed.R

class FlashMinutesApplyRightsFragment : DingtalkBaseFragment() {

  private var titleText: TextView? = null
  private var dividerLine: View? = null
  private var turnText: TextView? = null
  private var askText: TextView? = null
  private var barrier: Barrier? = null
  private var personText: TextView? = null
  private var sendButton: DtButton? = null
  private var choiceItems = arrayListOf<ChoiceItem>()
  // -1 until a choice has been selected
  private var selectedIndex = -1
  private var receiver: BroadcastReceiver? = null

  /**
   * Every row is unchecked first, then the row at the given position is checked. An index with no
   * row leaves all rows unchecked but is still stored, and send broadcasts that stored value.
   */
  private fun selectChoice(index: Int) {
    choiceItems.forEach {
      it.checked = false
    }
    val choiceItem = choiceItems.getOrNull(index)
    choiceItem?.checked = true
    selectedIndex = index
  }

  /**
   * Unregistering needs both a context and a registered receiver. If either is null, this step is
   * skipped.
   */
  override fun onDestroy() {
    super.onDestroy()
    context?.let {
      receiver?.let { receiver ->
        LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_flash_minutes_apply_rights_diglog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    titleText = view.findViewById(R.id.tv_apply_rights_title)
    dividerLine = view.findViewById(R.id.divider_line)
    turnText = view.findViewById(R.id.tv_turn)
    askText = view.findViewById(R.id.tv_apply_rights_ask)

    barrier = view.findViewById(R.id.barrier)
    personText = view.findViewById(R.id.tv_apply_rights_person)
    sendButton = view.findViewById(R.id.apply_rights_button_send)
    val choiceLayout = view.findViewById<View>(R.id.apply_rights_choice_layout) as ViewGroup
    // Rows are created in index order 0, 1, 2, so each row's index equals its position in
    // choiceItems. selectChoice relies on this when it calls getOrNull. Without a context, no rows
    // are created and the layout stays empty.
    context?.let { ctx ->
      ChoiceItem.create(
        context = ctx,
        parendView = choiceLayout,
        index = INDEX_EDIT
      ).apply {
        icon.text = getString(R.string.icon_pen_edit)
        note.text = getString(R.string.dt_flash_minutes_edit_rights_note)
        label.text = getString(R.string.dt_flash_minutes_edit)
        root.setOnClickListener {
          selectChoice(index)
        }
      }.also { choiceItems.add(it) }
      ChoiceItem.create(
        context = ctx,
        parendView = choiceLayout,
        index = INDEX_DOWNLOAD
      ).apply {

        icon.text = getString(R.string.icon_download)
        note.text = getString(R.string.dt_flash_minutes_view_download)
        label.text = getString(R.string.dt_flash_minutes_lookup_download)
        root.setOnClickListener {
          selectChoice(index)
        }
      }.also { choiceItems.add(it) }

      ChoiceItem.create(
        context = ctx,
        parendView = choiceLayout,
        index = INDEX_VIEW
      ).apply {
        icon.text = getString(R.string.icon_Y_eye)
        note.text = getString(R.string.dt_flash_minutes_view_rights_note)
        label.text = getString(R.string.dt_flash_minutes_only_lookup)
        root.setOnClickListener {
          selectChoice(index)
        }
      }.also { choiceItems.add(it) }

    }

    // Rows are attached to the layout only after all of them are built. Each one starts unchecked,
    // so exactly one row ends up checked by the default selection below.
    choiceItems.forEach {
      choiceLayout.addView(it.root)
      it.checked = false
    }
    // With no earlier choice, selectedIndex becomes INDEX_VIEW (2), and only the row whose index
    // is 2 is checked.
    if (selectedIndex == -1) {
      selectedIndex = INDEX_VIEW
      choiceItems.forEach { item ->
        if (item.index == selectedIndex) {
          item.checked = true
        }
      }
    }
    // The nickname comes from the engine holder's permission service. If any link in that chain is
    // null, the text is set to null.
    personText?.text = FlashMinutesEngine.holder.get().flashMinutes?.permissionService?.permissionNick

    // The broadcast carries selectedIndex under the "key_send_apply" extra and is sent only when a
    // context is available. Dismissal happens only when the parent fragment is an
    // AbstractBottomSheetDialogContainerFragment.
    sendButton?.setOnClickListener {
      FlashMinutesLogger.log("FlashMinutesSetPermissionFragment", "buttonSend button onClick")
      val intent = Intent("com.flash_minutes_send_apply")
      intent.putExtra("key_send_apply", selectedIndex)
      context?.let {
        LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
      }
      val parentFragment = parentFragment
      if (parentFragment is AbstractBottomSheetDialogContainerFragment) {
        parentFragment.dismissDialogFragment()
      }
    }
  }

  companion object {
    // Positions of the permission choices in the choice layout
    private const val INDEX_EDIT = 0
    private const val INDEX_DOWNLOAD = 1
    private const val INDEX_VIEW = 2
  }

}
