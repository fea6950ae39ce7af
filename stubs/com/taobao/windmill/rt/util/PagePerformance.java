// Stand-in for the Windmill mini-app runtime (outside code): a page's performance record.
package com.taobao.windmill.rt.util;

public class PagePerformance {
}
