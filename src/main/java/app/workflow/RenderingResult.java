/*
 * Immutable pair of a rendering and a next state typed PhotoHighlightTool, both fixed in the
 * constructor.
 */
package app.workflow;

public final class RenderingResult<RenderingT> {
    public final RenderingT rendering;
    public final PhotoHighlightTool nextState;

    public RenderingResult(RenderingT rendering, PhotoHighlightTool nextState) {
        this.rendering = rendering;
        this.nextState = nextState;
    }
}
