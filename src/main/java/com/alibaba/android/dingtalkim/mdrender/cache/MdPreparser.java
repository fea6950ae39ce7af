package com.alibaba.android.dingtalkim.mdrender.cache;

/** Parses markdown messages ahead of showing them, keeping the parsed documents by text. */
public class MdPreparser {
}
