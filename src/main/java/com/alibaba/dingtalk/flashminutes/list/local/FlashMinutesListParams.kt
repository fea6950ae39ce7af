/*
 * Carries three mutable display flags; being Serializable, it can be stored in a Bundle or Intent.
 */
package com.alibaba.dingtalk.flashminutes.list.local

import java.io.Serializable

data class FlashMinutesListParams (
        var supportCreate : Boolean,
        var showSelectState : Boolean,
        var showOptionMenu : Boolean
) : Serializable
