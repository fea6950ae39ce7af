/*
 * Pairs a dialog with a uid; clear() nulls both together.
 */
package unnamed

import androidx.appcompat.app.AlertDialog

data class RequestDialog(
    var dialog: AlertDialog?,
    var uid: String?
) {
    fun clear() {
        dialog = null
        uid = null
    }
}
