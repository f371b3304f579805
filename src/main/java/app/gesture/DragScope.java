/*
 * Suspending entry point that runs a drag block, which gets a DragConsumer for deltas, under a
 * mutation priority.
 */
package app.gesture;

import foundation.MutatePriority;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DragScope {
  public abstract Object drag(
      MutatePriority mutatePriority,
      Function2<? super DragConsumer, ? super Continuation<? super Unit>, ? extends Object> block,
      Continuation<? super Unit> continuation);
}
