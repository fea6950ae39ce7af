/*
 * Gson model of a status reply: a code string plus a nested Status with an audio flag and two type
 * strings, each bound to its JSON name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("code")
    public String code;

    @SerializedName("status")
    public Status status;

    public static class Status {
        @SerializedName("enableProjectAudio")
        public int enableProjectAudio;

        @SerializedName("currentType")
        public String currentType;

        @SerializedName("localStatus")
        public String localStatus;
    }
}
