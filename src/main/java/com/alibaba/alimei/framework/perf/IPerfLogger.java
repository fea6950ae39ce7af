package com.alibaba.alimei.framework.perf;

/** A logger that the mail SDK's LoggerConfig hands on. */
public interface IPerfLogger {
}
