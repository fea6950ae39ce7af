package unnamed

import com.alibaba.android.mozisdk.conf.MemberNode

/** A node as the logs name it: its tag and member. */
fun describeNode(node: MemberNode?): String =
    if (node == null) "null" else "${node.tag}:${node.member.uid}"
