package com.alibaba.dingtalk.flashminutes.idl.model;

/** Asks which languages a transcript in the source language can be translated into. */
public class MinutesLanguageRequestModel implements java.io.Serializable {
    public String sourceLang;
    /** Whether the source language itself is listed too. */
    public Boolean needReturnSource;
}
