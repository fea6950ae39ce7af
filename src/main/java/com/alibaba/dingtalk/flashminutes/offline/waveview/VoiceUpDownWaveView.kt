/*
 * Draws one vertical, rounded, vertically centred bar per WaveNode, with lineWidth thickness and
 * lineSpace gaps. Nodes are added to normalWaveNodeList; onDraw renders only waveNodeList, which
 * startWaves fills with the normal nodes and pauseWaves fills with static copies held at pauseNum
 * percent. startWaves drives each node's scale through its ValueAnimator with a staggered delay,
 * invalidating on every frame. stopWaves cancels the animators and empties all three lists, so
 * nodes must be added again before the next start. maxHeight has to be set by the caller, because
 * every bar's length is scaled by it.
 */
package com.alibaba.dingtalk.flashminutes.offline.waveview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Handler
import android.util.AttributeSet
import android.view.View

import java.util.LinkedList

import unnamed.WaveNode

class VoiceUpDownWaveView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var waveNodeList = LinkedList<WaveNode>()
    /**
     * Built once on the first pause and reused by later pauses until stopWaves clears it.
     */
    var pauseWaveNodeList = LinkedList<WaveNode>()

    var normalWaveNodeList = LinkedList<WaveNode>()

    var lineSpace = 10f // 波浪间隔
    var lineWidth = 20f // 波浪宽度

    var duration = 200L

    var lineColor = Color.BLUE // 波浪颜色
    /**
     * Also works as a marker: startWaves gives a fresh animator to any node whose percent equals
     * this value.
     */
    var pauseNum = 50F // 暂停时波浪的显示率

    private var handler: Handler = Handler()
    private var pendingRunnable: Runnable? = null

    private val path = Path()

    @Volatile
    var isStart: Boolean = false
        set(value) {
            field = value
        }

    //最矮的柱显示的大小
    var initValue = 0.125f

    //像素，控件高
    var maxHeight = 0

    //画笔
    var paintLine: Paint? = null

    init {
        paintLine = Paint()
        paintLine!!.isAntiAlias = true
        paintLine?.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Clamps the node, then takes its position from the list size, so the third node added gets
     * index 2; a node added while waves are showing is not drawn until the next startWaves or
     * pauseWaves.
     */
    fun addWaveNode(node: WaveNode) {
        clampNodeHeight(node)
        node.index = normalWaveNodeList.size
        normalWaveNodeList.add(node)
    }

    /**
     * A negative percent becomes 50, not 0, so -5 → 50, while 130 → 100.
     */
    private fun clampNodeHeight(waveNode: WaveNode) {
        if (waveNode.percent < 0) {
            waveNode.percent = 50F
        } else if (waveNode.percent > 100) {
            waveNode.percent = 100F
        }
    }

    fun pauseWaves() {
        isStart = false
        waveNodeList.clear()
        if (pauseWaveNodeList.isEmpty()) {
            for (i in 0 until normalWaveNodeList.size) {
                val node = normalWaveNodeList[i].copy()
                node.animator?.cancel()
                // With scale 1, the bar length is pauseNum% of maxHeight: 50 and 200 px give a 100
                // px bar.
                node.percent = pauseNum
                node.scale = 1f
                pauseWaveNodeList.add(node)
            }
        }
        waveNodeList.addAll(pauseWaveNodeList)
        invalidate()
    }

    fun startWaves() {
        if (isStart) {
            return
        }
        isStart = true
        waveNodeList.clear()
        waveNodeList.addAll(normalWaveNodeList)
        for (index in 0 until waveNodeList.size) {
            val node = waveNodeList[index]
            // A node that fails this check keeps its existing animator; if that is null, it gets
            // no animation and keeps its current scale.
            if (node.percent == pauseNum) {
                node.animator?.cancel()
                node.animator = ValueAnimator.ofFloat(initValue, 1f)
            }
            node.animator?.setDuration(duration)
            // Every bar's length becomes maxHeight times the animated scale, so a bar at initValue
            // 0.125 with maxHeight 200 draws 25 px.
            node.percent = 100F
            // Clearing listeners first keeps a reused animator from collecting one extra listener
            // per start.
            node.animator?.removeAllUpdateListeners()
            node.animator?.addUpdateListener { animator: ValueAnimator ->
                node.scale = animator.animatedValue as Float
                invalidate()
            }
            // Stagger: the node at index 4 starts 200 ms after the first.
            node.animator?.startDelay = index * 50L
            node.animator?.start()
        }
    }

    fun stopWaves() {
        isStart = false //标记停止
        if (pendingRunnable != null) {
            handler.removeCallbacksAndMessages(null) //清理handler的所有message， 包括Runnable
        }
        for (index in 0 until waveNodeList.size) {
            val node = waveNodeList[index]
            // Listeners are removed before cancel, so cancelling triggers no further invalidate
            // from update callbacks.
            node.animator?.removeAllUpdateListeners()
            node.animator?.cancel()
        }
        waveNodeList.clear()
        normalWaveNodeList.clear()
        pauseWaveNodeList.clear()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        path.reset()
        paintLine?.strokeWidth = lineWidth
        paintLine?.color = lineColor
        for (index in 0 until waveNodeList.size) {
            val node = waveNodeList[index]
            // The paint colour is not reset per node, so a node without a colour takes the
            // previous node's colour, or lineColor for the first.
            val nodeColor = node.color
            nodeColor?.let {
                val color = nodeColor.toInt()
                paintLine?.color = color
            }
            //柱的总长度
            val centerToBorder = waveNodeList[index].percent / 100.0 * maxHeight * node.scale
            var drawX: Float
            // Example: 10 nodes with space 10 and width 20 give 300 px; in a 500 px view the
            // offset is 100, so the first bar's x is 10 + 100 = 110. Otherwise bars start at the
            // left edge, and any past the width fall outside the view.
            val waveWidth = waveNodeList.size * (lineSpace + lineWidth)
            if (waveWidth < measuredWidth) {
                //波的宽度小于控件宽度，居中绘制
                drawX = index * (lineSpace + lineWidth) + lineWidth / 2 + (measuredWidth - waveWidth) / 2
            } else {
                drawX = index * (lineSpace + lineWidth) + lineWidth / 2
            }
            // measuredHeight / 2 is integer division before the Double subtraction, so an odd
            // height centres half a pixel high.
            val startY = (measuredHeight / 2 - centerToBorder / 2).toFloat()
            val endY = (measuredHeight / 2 + centerToBorder / 2).toFloat()

            paintLine?.let { p -> canvas?.drawLine(drawX, startY, drawX, endY, p) }
        }
    }
}
