/*
 * Performs an inner action and then resumes a waiting continuation with Unit, so the sender stays
 * suspended until its action has been applied.
 */
package app.workflow;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.Result;
import kotlin.Unit;

public final class SendAndAwaitAction extends ActionBuilder {
    public final ActionBuilder<Object, Object, Object> inner;
    public final CancellableContinuation<Unit> completion;

    public SendAndAwaitAction(ActionBuilder<Object, Object, Object> inner, CancellableContinuationImpl<Unit> cancellableContinuationImpl) {
        this.inner = inner;
        this.completion = cancellableContinuationImpl;
    }

    @Override
    public void perform(ActionBuilder.ActionScope scope) {
        // When the waiting coroutine is cancelled or already resumed, the inner action is skipped,
        // so it is neither applied nor resumed twice.
        if (!completion.isActive()) {
            return;
        }
        inner.perform(scope);
        Unit unit = Unit.INSTANCE;
        Result.Companion companion = Result.Companion;
        completion.resumeWith(unit);
    }

    @Override
    public String toString() {
        return "sendAndAwaitApplication(" + inner + ")";
    }
}
