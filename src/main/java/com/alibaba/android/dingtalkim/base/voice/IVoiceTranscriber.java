/*
 * Declares an empty class; it defines no fields or methods.
 */
package com.alibaba.android.dingtalkim.base.voice;

public class IVoiceTranscriber {
}
