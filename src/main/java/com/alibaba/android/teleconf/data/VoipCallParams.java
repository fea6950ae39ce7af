package com.alibaba.android.teleconf.data;

import java.io.Serializable;

/** The parameters that come with a VoIP call to a conference operation. */
public class VoipCallParams implements Serializable {
}
