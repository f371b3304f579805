/*
 * Bundles the settings shared while rendering markdown: root config, link resolver, render config,
 * span factory and theme. They are copied once from a MarkdownConfigBuilder into final fields.
 */
package text.markdown;

import config.RootConfig;

import factories.NodeFactory;
import factories.ParserFactory;

import links.LinkResolver;

import spans.SpanFactory;

public final class MarkdownConfig {
    public final LinkResolver linkResolver;
    public final RenderConfig renderConfig;
    public final RootConfig root;
    public final SpanFactory spanFactory;
    public final MarkdownTheme theme;

    /**
     * Copies references only, so later reassignments of the builder's fields do not reach an
     * existing config.
     */
    public MarkdownConfig(MarkdownConfigBuilder builder) {
        this.root = builder.root;
        this.linkResolver = builder.linkResolver;
        this.renderConfig = builder.renderConfig;
        this.spanFactory = builder.spanFactoryBuilder;
        this.theme = builder.theme;
    }

    public static final class MarkdownConfigBuilder {
        public RootConfig root;
        public ParserFactory parserFactory;
        public LinkResolver linkResolver;
        public EmptyRenderConfig renderConfig;
        public SpanFactory.Builder spanFactoryBuilder;
        public NodeFactory nodeFactory;
        public MarkdownTheme theme;
    }
}
