/*
 * Exposes the ActionSink that a parent context renders as a child workflow.
 */
package app.workflow;

public interface ChildWorkflow<PropsT, OutputT, RenderingT> {
    ActionSink<PropsT, ?, OutputT, RenderingT> getWorkflow();
}
