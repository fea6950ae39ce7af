/*
 * Declares an empty class that carries no data or methods.
 */
package com.alibaba.android.dingtalkim.base.voice.v2;

public class VoiceTranscriberInterface {
}
