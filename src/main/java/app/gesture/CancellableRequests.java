/*
 * Keeps a queue of pending requests, each holding a suspended continuation, and settles them in
 * bulk. resumeAll resumes every continuation with Unit in insertion order, then empties the queue.
 * cancelAll cancels every continuation with the given cause and then requires the cancellations to
 * have emptied the queue.
 */
package app.gesture;

import java.util.concurrent.CancellationException;

import collection.MutableVector;
import coroutines.CancellableContinuation;
import gestures.ContentInViewNode.Entry;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ranges.IntRange;

public final class CancellableRequests {
  public final MutableVector<Entry> requests;

  public CancellableRequests() {
    requests = new MutableVector(new Entry[16]);
  }

  public final void cancelAll(CancellationException cause) {
    MutableVector<Entry> mutableVector = requests;
    // Continuations are copied into a snapshot first, so the cancel loop works from a fixed list
    // even if cancelling changes the vector.
    CancellableContinuation[] continuations = new CancellableContinuation[mutableVector.size];
    int index = 0;
    do {
      int count = mutableVector.size;
      if (index >= count) {
        for (int i = 0; i < count; i++) {
          continuations[i].cancel(cause);
        }
        // Cancelling is expected to remove every entry; any entry left over raises
        // IllegalStateException.
        if (mutableVector.isEmpty()) {
          return;
        }
        throw new IllegalStateException("uncancelled requests present".toString());
      }
      continuations[index] = ((Entry) mutableVector.content[index]).continuation;
      index++;
    } while (
        true
    );
  }

  public final void resumeAll() {
    MutableVector<Entry> mutableVector = requests;
    // For an empty vector the range is 0..-1, so nothing is resumed and only the clear runs.
    IntRange range = new IntRange(0, mutableVector.size - 1);
    int first = 0;
    int last = range.c;
    if (first <= last) {
      int index = first;
      do {
        Continuation continuation = ((Entry) mutableVector.content[index]).continuation;
        int companion = Result.c;
        continuation.resumeWith(Unit.INSTANCE);
        if (index == last) {
          break;
        }
        index++;
      } while (
          true
      );
    }
    mutableVector.clear();
  }
}
