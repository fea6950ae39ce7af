package com.alibaba.dingtalk.flashminutes.exposure

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface
import com.alibaba.dingtalk.flashminiutesinterface.IFlashMinutesConfDocInfo
import unnamed.RequestCallback2

/**
 * The minutes of a conference, as the conference module (not in this build) asks the module for
 * them: the minutes recorded in the conference ("confId", by its creator "creatorUid") and their
 * document, then the conference's own minutes document. Each answer, or its error, is a row.
 */
class FlashMinutesInConfActivity : DingtalkBaseActivity() {
    private lateinit var rows: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rows = LinearLayout(this)
        rows.orientation = LinearLayout.VERTICAL
        setContentView(rows)
        val confId = intent.getStringExtra("confId")
        val creatorUid = if (intent.hasExtra("creatorUid")) intent.getLongExtra("creatorUid", 0L) else null
        val module = FlashMinutesInterface.getInstance()
        module.getFlashMinutesInConf(creatorUid, confId, answer { videos ->
            val video = videos?.firstOrNull()
            addRow("${video?.getTitle()} (${video?.getSize()} KB)")
            module.getConfDocInfoByMinutesUuid(video?.getMinutesId(), answer { addRow(docText(it)) })
        })
        module.getConfDocInfo(confId, answer { addRow(docText(it)) })
    }

    private fun docText(doc: IFlashMinutesConfDocInfo?): String =
        listOf(doc?.getTitle(), doc?.getOwner(), doc?.getUrl()).filter { !it.isNullOrEmpty() }.joinToString(" · ")

    private fun addRow(text: String) {
        val row = TextView(this)
        row.text = text
        row.setPadding(32, 24, 32, 24)
        rows.addView(row)
    }

    /** Hands a success on; an error shows its reason as a row. */
    private fun <T> answer(onSuccess: (T?) -> Unit): RequestCallback2<T> = object : RequestCallback2<T> {
        override fun onLoadSuccess(result: T?) {
            onSuccess(result)
        }

        override fun onException(code: String?, reason: String?, cause: Throwable?) {
            addRow("$code: $reason")
        }
    }
}
