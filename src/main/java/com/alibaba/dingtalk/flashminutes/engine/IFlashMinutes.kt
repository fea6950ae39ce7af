package com.alibaba.dingtalk.flashminutes.engine

/** One loaded minutes record, as the engine hands it to the pages. */
interface IFlashMinutes
