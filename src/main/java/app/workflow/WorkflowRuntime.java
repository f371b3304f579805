/*
 * Declares hooks around a workflow's stages: rendering, dispatch in a coroutine scope, combining
 * old and new props with state into a new state, and worker handling. Except dispatch, each hook
 * gets the default step as a function, and every hook gets a RuntimeToken. RuntimeHandle applies
 * the same delegate pattern to effects, outputs and child renders inside runWorkflow.
 */
package app.workflow;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Intercepts workflow operations; each method gets the original operation as a function to delegate to.
 */
public interface WorkflowRuntime {
    /**
     * Empty marker type; each of the five hooks receives one as its last argument.
     */
    interface RuntimeToken {

    }

    <P, S, O, R> R runWorkflow(P props, S state, WorkflowContext<? extends P, S, ? super O> workflow, Function3<? super P, ? super S, ? super RuntimeHandle<P, S, O>, ? extends R> block, RuntimeToken params);

    /**
     * This is the only hook without a delegate function, so it has no default step to call.
     */
    void dispatch(CoroutineScope coroutineScope, RuntimeToken token);

    <P, S> S reduceDiff(P props, P nextProps, S state, Function3<? super P, ? super P, ? super S, ? extends S> block, RuntimeToken params);

    <P, S> S reduceWorker(P resultUpdate, SelectionUpdateHandler binding, Function2<? super P,
            ? super SelectionUpdateHandler, ? extends S> merger, RuntimeToken params);

    <S> SelectionUpdateHandler runWorker(S internalAction, Function1<? super S, SelectionUpdateHandler> transform, RuntimeToken params);

    interface RuntimeHandle<P, S, O> {
        /**
         * block is the effect body, and block2 is the default runner taking the key and that body,
         * so an implementation can wrap or skip starting the effect.
         */
        void runEffect(String idx, Function1<? super Continuation<? super Unit>, ?> block, Function2<? super String, ? super Function1<? super Continuation<? super Unit>, ?>, Unit> block2);

        /**
         * parentEventHandler receives the action; passing reference to it keeps the default
         * delivery.
         */
        void handleOutput(ActionBuilder<? super P, S, ? extends O> reference, Function1<? super ActionBuilder<? super P, S, ? extends O>, Unit> parentEventHandler);

        <CP, CO, CR> CR renderChild(ChildWorkflow<? super CP, ? extends CO, ? extends CR> childWorkflow, CP childProps, String key, Function1<? super CO, ? extends ActionBuilder<? super P, S, ? extends O>> handler, Function4<? super ChildWorkflow<? super CP, ? extends CO, ? extends CR>, ? super CP, ? super String, ? super Function1<? super CO, ? extends ActionBuilder<? super P, S, ? extends O>>, ? extends CR> execute);
    }
}
