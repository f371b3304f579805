/*
 * Base type for screen groups that keeps a title and a details map built from the key and value
 * pairs it is given. A call with no pairs yields an empty map.
 */
package io;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public class ScreenGroup {
  public final String title;
  public final Map<String, String> details;

  public ScreenGroup(String title, Pair<String, String>... details) {
    this.title = title;
    ArrayList<Pair<String, String>> pair = new ArrayList<>();
    // Entries without a value are left out of the details map.
    for (Pair<String, String> p : details) {
      // A pair whose value is null becomes null and is skipped, so ("a", null) and ("b", "x")
      // produce only {b=x}.
      Pair<String, String> pair2 = p.getSecond() != null ? new Pair<>(p.getFirst(), p.getSecond()) : null;
      if (pair2 != null) {
        pair.add(pair2);
      }
    }
    // If a key appears twice, Kotlin's toMap keeps the last value given for it.
    this.details = MapsKt.toMap(pair);
  }
}
