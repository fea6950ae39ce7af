package com.alibaba.dingtalk.flashminutes.engine.featurestatus;

/** The service of a loaded minutes record for the status of the record's sub-features. */
public interface IFlashMInutesSubFeatureStatusService {
}
