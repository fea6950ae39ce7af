package com.alibaba.android.teleconf.mozi.panel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The guide over a paid function's settings: what the org's plan lacks, and a button that names
 * the plan's upgrade. The upgrade target (and the channel it is asked from) is kept for the button;
 * no upgrade is bought from here.
 */
class PrivilegeGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val contentView = TextView(context)
    private val buttonView = TextView(context)
    var upgradeTarget: String? = null
        private set
    var channel: String? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        contentView.setTextColor(0xFF8A4B08.toInt())
        buttonView.setTextColor(0xFF1A73E8.toInt())
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(buttonView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setGuideContent(content: CharSequence?, buttonName: CharSequence?) {
        contentView.text = content
        buttonView.text = buttonName
        buttonView.visibility = if (buttonName.isNullOrEmpty()) GONE else VISIBLE
    }

    fun setUpgradeTarget(target: String?, channel: String?) {
        this.upgradeTarget = target
        this.channel = channel
    }
}
