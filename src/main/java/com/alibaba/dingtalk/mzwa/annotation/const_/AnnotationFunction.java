package com.alibaba.dingtalk.mzwa.annotation.const_;

/** A tool of the meeting's screen annotation, as its toolbar items name it. */
public enum AnnotationFunction {
}
