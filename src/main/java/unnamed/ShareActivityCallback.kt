package unnamed

import android.app.Activity

/** The page the share sheet was opened from, for the ways of sharing that need it. */
class ShareActivityCallback(val activity: Activity)
