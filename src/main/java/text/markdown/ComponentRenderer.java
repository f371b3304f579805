/*
 * Produces the span object, or null for none, that applySpan attaches to a node's text.
 */
package text.markdown;

import props.RenderProps;

public interface ComponentRenderer {
    Object render(MarkdownConfig markdownConfig, RenderProps props);
}
