/*
 * Flow collector that maps each emitted value to an action, sends it through the sink inside a
 * SendAndAwaitAction, and suspends the collecting coroutine until that wrapper resumes it.
 */
package app.workflow;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class ActionSender implements FlowCollector<Object> {

    public final EventSink sink;
    public final Function1 action;

    public ActionSender(EventSink<ActionBuilder<Object, Object, Object>> sink, Function1<Object, ActionBuilder<Object, Object, Object>> action) {
        this.sink = sink;
        this.action = action;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        ActionBuilder<Object, Object, Object> action = (ActionBuilder<Object, Object, Object>) this.action.invoke(value);
        // Wraps the intercepted caller so that completion resumes through the caller's dispatcher;
        // initCancellability runs before the continuation is handed out.
        CancellableContinuationImpl cont = new CancellableContinuationImpl<>(1, IntrinsicsKt.intercepted(continuation));
        cont.initCancellability();
        SendAndAwaitAction apply = new SendAndAwaitAction(action, cont);
        sink.emit(apply);
        // If the action already ran during sink.emit, emit returns Unit at once; otherwise
        // COROUTINE_SUSPENDED makes the caller suspend.
        Object result = cont.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
