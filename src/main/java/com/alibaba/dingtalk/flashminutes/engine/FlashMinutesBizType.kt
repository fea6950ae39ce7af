/*
 * Maps the integer business type codes 0 to 4 to named kinds of minutes.
 */
package com.alibaba.dingtalk.flashminutes.engine

enum class FlashMinutesBizType(val type: Int) {
    Meeting(0),
    Guidance(1),
    Upload(2),
    LiveReplayByAnchor(3),
    LiveReplayByAudience(4);

    companion object {
        /**
         * Returns null for a null code or for any value outside 0..4. For example, fromType(2)
         * gives Upload and fromType(7) gives null.
         */
        fun fromType(type: Int?): FlashMinutesBizType? {
            if (type != null) {
                return if (type == Meeting.type) Meeting else if (type == Guidance.type) Guidance else if (type == Upload.type) Upload else if (type == LiveReplayByAnchor.type) LiveReplayByAnchor else if (type == LiveReplayByAudience.type) LiveReplayByAudience else null
            }
            return null
        }
    }
}
