package com.alibaba.dingtalk.flashminutes.idl.model;

import java.util.ArrayList;
import java.util.List;

/** The speech segments of a record's audio, between which lie the blanks: status 2 once they are found, the audio's length. */
public class AudioSegmentsResponse implements java.io.Serializable {
    public Integer audioSegmentsStatus;
    public long durationMilli;
    public List<AudioSegmentModel> audioSegments = new ArrayList<>();
}
