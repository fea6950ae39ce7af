package com.alibaba.dingtalk.flashminutes.engine

import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel

/**
 * A minutes record the user may not read: the server gave its identity (organization, owner,
 * task) but no content, so the detail page offers to apply for access instead.
 */
class NoAccessFlashMinutes(idlModel: PortalTaskModel?, uniqueInfo: IFlashMinutesUniqueInfo) :
    FlashMinutes(idlModel, uniqueInfo)
