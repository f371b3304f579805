/*
 * Read-only view of a polling snapshot: a timestamp, pending and complete flags, the current
 * direction and the direction history.
 */
package app.selfie;

import java.util.List;

public interface PollingState {
  long getTimestamp();

  boolean isPending();

  boolean isComplete();

  SelfieDirectionSource.SelfieDirection getCurrent();

  List<SelfieDirectionSource.SelfieDirection> getHistory();

  final class Staleness {
    // Stale when not pending or older than ten seconds.
    public static boolean isStale(PollingState isStale) {
      // The timestamp is compared with System.currentTimeMillis; for example, pending from 12 s
      // ago is stale, and from 3 s ago it is fresh.
      if (isStale.isPending()) {
        return System.currentTimeMillis() - isStale.getTimestamp() > 10000L;
      }
      return true;
    }
  }
}
