/*
 * Each getter returns the instance set in the field initializers when the manager was constructed.
 * Every caller of one manager therefore shares the same parser, pre-parser, layout, renderer and
 * helper. The fields are final and are never replaced.
 */
package com.alibaba.android.dingtalkim.mdrender;

import com.alibaba.android.dingtalkim.mdrender.cache.MdPreparser;
import com.alibaba.android.dingtalkim.mdrender.layout.LayoutRender;

import org.commonmark.parser.Parser;

import unnamed.LegacyMarkdownRenderer;
import unnamed.MarkdownAuxHelper;

/** The chat's markdown framework: its parser, pre-parser, layout, renderer and helper, made once. */
public class MarkDownManager {
    /**
     * Built without extensions, so this parser recognizes only core CommonMark syntax.
     */
    private final Parser parser = Parser.builder().build();
    private final MdPreparser mdPreparser = new MdPreparser();
    private final LayoutRender layoutRender = new LayoutRender();
    private final LegacyMarkdownRenderer renderer = new LegacyMarkdownRenderer();
    private final MarkdownAuxHelper auxHelper = new MarkdownAuxHelper();

    public Parser getParser() {
        return parser;
    }

    public MdPreparser getMdPreparser() {
        return mdPreparser;
    }

    public LayoutRender getLayoutRender() {
        return layoutRender;
    }

    public LegacyMarkdownRenderer getRenderer() {
        return renderer;
    }

    public MarkdownAuxHelper getAuxHelper() {
        return auxHelper;
    }
}
