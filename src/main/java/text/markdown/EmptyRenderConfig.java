/*
 * A RenderConfig with no members of its own.
 */
package text.markdown;

public final class EmptyRenderConfig implements RenderConfig {
}
