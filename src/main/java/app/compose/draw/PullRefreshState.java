/*
 * Holds the snapshot state of one pull-to-refresh gesture: a derived offset, an expanded flag,
 * pull progress, a pending delta, the maximum offset and the threshold, plus a mutex and the
 * coroutine scope that settle launches into. Readers use getOffset, getMaxOffset and isExpanded.
 * settle does not change state inline; it starts an asynchronous SettleBlock with a target value.
 */
package app.compose.draw;

import runtime.DerivedState;
import runtime.MutableFloatState;
import runtime.MutableState;
import runtime.MutableStateFactory;
import runtime.SnapshotMutableState;
import runtime.State;
import runtime.ViewModelScopeKt;

import coroutines.CoroutineScope;

import launcher.CoroutineLauncher;

import mutation.MutatorMutex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PullRefreshState {
    public final CoroutineScope scope;
    public final State<Function0<Unit>> offsetCallback;
    public final DerivedState offsetState;
    public final SnapshotMutableState expandedState;
    public final MutableFloatState pullProgress;
    public final MutableFloatState pendingDelta;
    public final MutableFloatState maxOffset;
    public final MutableFloatState threshold;
    public final MutatorMutex mutex;

    /**
     * The third argument becomes the threshold and the fourth the maximum offset; progress and
     * pending delta start at zero and expanded starts false.
     */
    public PullRefreshState(CoroutineScope coroutineScope, MutableState<Function0<Unit>> stateCallback, float f, float maxOffset) {
        this.scope = coroutineScope;
        this.offsetCallback = stateCallback;
        // The offset is a derived state computed by a SelectionUpdateHandler bound to this
        // instance, and getOffset reads it as a Number.
        this.offsetState = MutableStateFactory.derivedStateOf(new SelectionUpdateHandler(this));
        this.expandedState = MutableStateFactory.mutableStateOf(Boolean.FALSE);
        this.pullProgress = ViewModelScopeKt.mutableFloatStateOf(0.0f);
        this.pendingDelta = ViewModelScopeKt.mutableFloatStateOf(0.0f);
        this.maxOffset = ViewModelScopeKt.mutableFloatStateOf(maxOffset);
        this.threshold = ViewModelScopeKt.mutableFloatStateOf(f);
        this.mutex = new MutatorMutex();
    }

    /**
     * Returns at once; the SettleBlock carrying f runs later in scope.
     */
    public final void settle(float f) {
        int i = 3;
        SettleBlock block = new SettleBlock(this, f, null);
        CoroutineLauncher.launch(this.scope, null, null, block, i);
    }

    public final float getOffset() {
        return ((Number) this.offsetState.getValue()).floatValue();
    }

    public final float getMaxOffset() {
        return this.maxOffset.getFloatValue();
    }

    public final boolean isExpanded() {
        return (Boolean) this.expandedState.getValue();
    }
}
