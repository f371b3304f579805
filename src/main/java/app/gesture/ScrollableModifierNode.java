/*
 * Modifier node that exposes a one-entry modifier-local map, a key mapped to true, while enabled
 * and an empty map otherwise. Provided-value lookups are handed to the shared helper.
 */
package app.gesture;

import androidx.compose.ui.Modifier;
import kotlin.Pair;
import locals.ModifierLocalMap;
import modifier.EmptyModifierLocalMap;
import modifier.ModifierLocalConsumer;
import modifier.ModifierLocalHelper;
import modifier.ModifierLocalKey;
import modifier.ModifierLocalMapFactory;
import modifier.SingleLocalMap;

public final class ScrollableModifierNode extends Modifier.Node implements ModifierLocalConsumer {
  public final SingleLocalMap filterMap;
  public boolean enabled;

  public ScrollableModifierNode(boolean enabled) {
    this.enabled = enabled;
    ModifierLocalKey key = androidx.compose.foundation.gestures.a_2.d;
    Boolean bool = Boolean.TRUE;
    // The map is built once; enabled is mutable, so flipping it switches getFilter between this
    // map and the empty one without rebuilding.
    this.filterMap = ModifierLocalMapFactory.of(new Pair<>(key, bool));
  }

  @Override
  public Object getProvidedValue(ModifierLocalKey key) {
    return ModifierLocalHelper.provide(this, key);
  }

  @Override
  public ModifierLocalMap getFilter() {
    return ((this.enabled) ? this.filterMap : EmptyModifierLocalMap.Instance);
  }
}
