package com.alibaba.android.dingtalk.diagnosis.utils;

/**
 * Thrown when the diagnosis tools can't be set up.
 */
public class DiagnosisException extends RuntimeException {
    public DiagnosisException(String message) {
        super(message);
    }
}
