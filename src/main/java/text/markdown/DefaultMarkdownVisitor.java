/*
 * Walks a parsed markdown tree and writes its text and spans into a SpannedBuilder. visit hands
 * each node to the NodeVisitor registered for its exact class, or descends into its children when
 * none is registered. Registered NodeVisitors receive this visitor, so they can use ensureNewLine,
 * visitBlockEnd, getOutputLength and applySpan to lay out blocks and mark ranges, with span
 * objects coming from the theme's ComponentRenderer for the node's class.
 */
package text.markdown;

import node.Node;

import props.RenderProps;

import java.util.HashMap;
import java.util.Map;

public final class DefaultMarkdownVisitor implements MarkdownVisitor {
    public final MarkdownConfig markdownConfig;
    public final RenderProps props;
    public final SpannedBuilder output;
    public final Map<Class<? extends Node>, NodeVisitor<? extends Node>> renderers;
    public final VisitorFactory visitorFactory;

    public DefaultMarkdownVisitor(MarkdownConfig markdownConfig, RenderProps props, SpannedBuilder output, Map map, EmptyVisitorFactory visitorFactory) {
        this.markdownConfig = markdownConfig;
        this.props = props;
        this.output = output;
        this.renderers = map;
        this.visitorFactory = visitorFactory;
    }

    /**
     * Adds a blank line only between sibling blocks. Output "abc" with a following sibling becomes
     * "abc" plus two newlines, while the last sibling adds nothing. The cast and getClass call
     * throw if the factory is null or of another type.
     */
    public final void visitBlockEnd(Node node) {
        ((EmptyVisitorFactory) this.visitorFactory).getClass();
        boolean hasNext = node.next != null;
        if (hasNext) {
            ensureNewLine();
            this.output.appendChar('\n');
        }
    }

    public final void visitDocumentEnd() {
        ((EmptyVisitorFactory) this.visitorFactory).getClass();
        ensureNewLine();
    }

    /**
     * Leaves empty output untouched and never doubles an existing trailing newline.
     */
    public final void ensureNewLine() {
        boolean missingNewLine = false;
        SpannedBuilder spannedBuilder = this.output;
        if (spannedBuilder.length() > 0 && '\n' != spannedBuilder.text.charAt(spannedBuilder.length() - 1)) {
            missingNewLine = true;
        }
        if (missingNewLine) {
            spannedBuilder.appendChar('\n');
        }
    }

    public final int getOutputLength() {
        return this.output.length();
    }

    /**
     * startLength is the output length recorded before the node's content was written, and the
     * span covers startLength up to the current length. With start 5 and length 5 nothing was
     * written, so no span is pushed. The renderer is chosen by the node's exact class and receives
     * only the config and props.
     */
    public final <N extends Node> void applySpan(N node, int startLength) {
        ComponentRenderer componentRenderer = ((RendererRegistry) this.markdownConfig.theme).renderers.get(node.getClass());
        if (componentRenderer != null) {
            MarkdownConfig markdownConfig = this.markdownConfig;
            RenderProps props = this.props;
            Object obj = componentRenderer.render(markdownConfig, props);
            SpannedBuilder spannedBuilder = this.output;
            int length = spannedBuilder.length();
            if (obj != null) {
                int length2 = spannedBuilder.length();
                boolean valid = length > startLength && startLength >= 0 && length <= length2;
                if (valid) {
                    SpannedBuilder.pushSpan(spannedBuilder, obj, startLength, length);
                }
            }
        }
    }

    public final void visit(Node node) {
        // Lookup is by exact runtime class, so a subclass needs its own registration.
        NodeVisitor nodeVisitor = this.renderers.get(node.getClass());
        if (nodeVisitor == null) {
            visitChildren(node);
        } else {
            nodeVisitor.visit(this, node);
        }
    }

    public final void visitChildren(Node node) {
        Node child = node.firstChild;
        while (child != null) {
            // next is read before accept so that a child can be unlinked during its own visit
            // without cutting the walk short.
            Node next = child.next;
            child.accept(this);
            child = next;
        }
    }

    public static final class VisitorConfigBuilder implements MarkdownVisitor.VisitorConfig {
        public final HashMap renderers = new HashMap();

        /**
         * A second registration for the same class replaces the first; returning this allows
         * chained calls.
         */
        public final VisitorConfigBuilder register(Class cls, NodeVisitor nodeVisitor) {
            this.renderers.put(cls, nodeVisitor);
            return this;
        }
    }
}
