/*
 * Repeats a task on the main looper every interval milliseconds while the status is Running. start
 * posts the first run one interval later, pause removes the pending run, and stop clears all
 * callbacks and messages on its handler. run checks status, so a run already queued does nothing
 * unless status is Running.
 */
package com.alibaba.dingtalk.flashminutes.offline.floatwindow.window

import android.os.Handler
import android.os.Looper

class HandlerTimer(
    interval: Long, task: Runnable?
) :  Runnable{
    val handler =  Handler(Looper.getMainLooper())
    val interval: Long = interval
    val task: Runnable? = task
    var status: TimerStatus? = TimerStatus.Waiting
    enum class TimerStatus(code: Int, desc : String) {
        Waiting(0, "Waiting"),
        Running(1, "Running"),
        Paused(-1, "Paused"),
        Stopped(-2, "Stopped");
        var code: Int = code
        var desc: String = desc
    }

    fun pause(){
        status = TimerStatus.Paused
        handler.removeCallbacks(this)
    }

    fun start(){
        // Removing first keeps only one pending run, so calling start twice does not double the
        // tick rate.
        handler.removeCallbacks(this)
        status = TimerStatus.Running
        handler.postDelayed(this, interval)
    }

    fun stop(){
        status = TimerStatus.Stopped
        handler.removeCallbacksAndMessages(null)
    }

    override fun run() {
        if(status == TimerStatus.Waiting || status == TimerStatus.Paused || status == TimerStatus.Stopped){
            return
        }else{
            task?.run()
            handler.removeCallbacks(this)
            handler.postDelayed(this,interval)
        }
    }

}
