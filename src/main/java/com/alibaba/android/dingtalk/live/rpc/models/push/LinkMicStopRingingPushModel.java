/*
 * A stop-ringing push, with the conference, a stop code and a reason that decode fills from
 * indices 1 to 3. Any other index is ignored.
 */
package com.alibaba.android.dingtalk.live.rpc.models.push;

import com.selrovel.idl.FieldId;
import com.selrovel.idl.Marshal;

/** A link-mic push: an invitation stopped ringing. */
public class LinkMicStopRingingPushModel implements Marshal {

    @Override
    public void decode(int index, Object value) {
        // All three fields are cast to String, stopCode included, so a code must reach decode as a
        // String or the cast throws.
        switch (index) {
            case 1:
                this.conferenceId = (String) value;
                break;
            case 2:
                this.stopCode = (String) value;
                break;
            case 3:
                this.stopReason = (String) value;
                break;
        }
    }
    @FieldId(1)
    public String conferenceId;
    @FieldId(2)
    public String stopCode;
    @FieldId(3)
    public String stopReason;
}
