package app.workflow;

import app.handlers.OutputHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Context for running side effects, rendering children and sending actions.
 */
public interface WorkflowContext<PropsT, StateT, OutputT> {
    /**
     * Runs {@code sideEffect} in a coroutine scope under the given key.
     */
    void runEffect(String key, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> sideEffect);

    /**
     * Renders {@code child} with {@code props} under {@code key}; its outputs are mapped to actions by {@code handler}.
     */
    <ChildPropsT, ChildOutputT, ChildRenderingT> ChildRenderingT renderChild(ChildWorkflow<? super ChildPropsT, ? extends ChildOutputT, ? extends ChildRenderingT> child, ChildPropsT props, String key, Function1<? super ChildOutputT, ? extends ActionBuilder<? super PropsT, StateT, ? extends OutputT>> handler);

    /**
     * Sink that accepts actions to apply.
     */
    EventSink<ActionBuilder<? super PropsT, StateT, ? extends OutputT>> eventSink();

    /**
     * Renders a child with an empty key.
     */
    final class Defaults {
        /**
         * Uses raw types, so generic checks on the handler's mapping from child output to action
         * are skipped.
         */
        public static Object renderUnkeyed(WorkflowContext workflowContext, ChildWorkflow childWorkflow, Object props, OutputHandler handler) {
            // Every call here shares the empty key; use renderChild with distinct keys to tell
            // sibling children apart.
            return workflowContext.renderChild(childWorkflow, props, "", handler);
        }
    }
}
