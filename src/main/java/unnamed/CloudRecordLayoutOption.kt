package unnamed

import com.alibaba.android.mozisdk.conf.record.CloudRecordLayout

/** A layout that the cloud recording may take, as its picker shows it: icon, title and description. */
data class CloudRecordLayoutOption(val icon: Int, val title: Int, val description: Int, val layout: CloudRecordLayout)
