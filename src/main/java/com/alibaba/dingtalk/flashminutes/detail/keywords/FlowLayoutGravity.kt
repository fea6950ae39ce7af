package com.alibaba.dingtalk.flashminutes.detail.keywords

/** The edge that the rows of a FlowLayout keep to. */
enum class FlowLayoutGravity {
    LEFT,
    RIGHT,
}
