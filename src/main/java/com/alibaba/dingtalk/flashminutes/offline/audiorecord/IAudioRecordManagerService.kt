/*
 * Declares the recording controller contract: status queries, start, pause, resume and stop
 * control, flushing remaining end data, listener registration and teardown.
 */
package com.alibaba.dingtalk.flashminutes.offline.audiorecord

import unnamed.AudioRecorderListener

interface IAudioRecordManagerService {

    fun getRecordStatus(): AudioRecordStatus

    fun isRecording(): Boolean

    fun start()

    fun resume()

    fun pause()

    fun stop()

    fun saveEndRemainingData()

    fun registerRecoderListener(recoderListener: AudioRecorderListener)

    fun unRegisterRecoderListener(recoderListener: AudioRecorderListener?)

    fun onDestroy()
}
