/*
 * Exposes a SharedFlow of StepInput through one static MutableSharedFlow created at class load
 * with BufferOverflow.DROP_OLDEST, so every instance reads from the same flow. collect hands the
 * collector and continuation straight to that flow.
 */
package nfc;

import channels.BufferOverflow;
import flow.FlowCollector;
import flow.MutableSharedFlow;
import flow.SharedFlow;
import flow.SharedFlows;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateChannelHolder implements SharedFlow<StepInput>
{
    public static final MutableSharedFlow defaultChannel;
    
    static {
        defaultChannel = SharedFlows.create(0, 1, BufferOverflow.DROP_OLDEST, 1);
    }
    
    public final MutableSharedFlow flow;
    
    public StateChannelHolder() {
        // Each instance stores the same static reference, so no holder gets a flow of its own.
        this.flow = StateChannelHolder.defaultChannel;
    }
    
    // Delegates to the shared channel and always reports suspension.
    @Override
    public final Object collect(final FlowCollector<? super StepInput> flowCollector, final Continuation<?> continuation) {
        // Whatever the shared flow's collect returns is discarded.
        this.flow.collect(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
