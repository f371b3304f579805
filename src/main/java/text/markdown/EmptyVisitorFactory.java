/*
 * A VisitorFactory with no members; DefaultMarkdownVisitor casts its factory to this type.
 */
package text.markdown;

public final class EmptyVisitorFactory implements MarkdownVisitor.VisitorFactory {
}
