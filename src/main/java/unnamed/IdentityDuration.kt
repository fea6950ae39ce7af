/*
 * Wraps a plain millisecond count as a Duration value class.
 */
package unnamed

import com.alibaba.android.calendarui.widget.base.Duration

@JvmInline
value class IdentityDuration(val millis: Int) : Duration
