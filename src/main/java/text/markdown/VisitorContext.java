/*
 * Pairs the node-visitor registrations with the MarkdownConfig. The renderer casts its config to
 * this type and the visitor config to VisitorConfigBuilder.
 */
package text.markdown;

public final class VisitorContext extends RenderContext {
    public final MarkdownVisitor.VisitorConfig visitorConfig;
    public final MarkdownConfig markdownConfig;

    public VisitorContext(DefaultMarkdownVisitor.VisitorConfigBuilder visitorConfigBuilder, MarkdownConfig markdownConfig) {
        this.visitorConfig = visitorConfigBuilder;
        this.markdownConfig = markdownConfig;
    }
}
