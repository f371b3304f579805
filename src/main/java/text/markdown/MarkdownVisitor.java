/*
 * Visitor contract for markdown rendering, with a per-node-type callback and two member-less
 * interfaces for configuration and factories.
 */
package text.markdown;

import node.Node;
import node.Visitor;

public interface MarkdownVisitor extends Visitor {

    public interface NodeVisitor<N extends Node> {
        void visit(MarkdownVisitor markdownVisitor, N n);
    }

    public interface VisitorConfig {
    }

    public interface VisitorFactory {
    }
}
