/*
 * Produces the overscroll effect for the current composition. It is a no-op effect when no
 * overscroll configuration is provided, and otherwise an effect remembered from the context and
 * configuration. Replaceable groups are opened and closed in strict nesting so the composer's slot
 * table stays aligned across recompositions.
 */
package app.gesture;

import android.content.Context;

import androidx.compose.ui.Modifier;
import foundation.NoOpOverscrollEffect;
import foundation.OverscrollConfig;
import foundation.OverscrollConfigLocals;
import foundation.OverscrollEffect;
import foundation.OverscrollEffectImpl;
import foundation.OverscrollModifiers;
import platform.LocalContext;
import runtime.Composer;

public final class OverscrollEffectFactory {
  public static OverscrollEffect rememberOverscrollEffect(Composer composer) {
    composer.startReplaceableGroup(1809802212);
    OverscrollEffect value;

    Modifier modifier = OverscrollModifiers.Default;
    composer.startReplaceableGroup(-1476348564);
    Context context = (Context) composer.consume(
        LocalContext.current);
    OverscrollConfig overscrollConfig = (OverscrollConfig) composer.consume(OverscrollConfigLocals.LocalOverscrollConfig);

    if (overscrollConfig != null) {
      composer.startReplaceableGroup(511388516);
      // Uses | rather than || so both changed calls run on every pass, keeping the composer's
      // sequence of checks the same.
      boolean changed = composer.changed(context) | composer.changed(overscrollConfig);
      Object nextSlot = composer.rememberedValue();
      // A new effect is built on the first pass (empty slot) or when the context or config has
      // changed; otherwise the stored one is reused.
      if (changed || nextSlot == Composer.ComposerCompanion.EmptySlot) {
        nextSlot = new OverscrollEffectImpl(context, overscrollConfig);
        composer.updateRememberedValue(nextSlot);
      }
      composer.endReplaceableGroup();
      value = (OverscrollEffect) nextSlot;
    } else {
      value = NoOpOverscrollEffect.Instance;
    }
    // These two ends close the groups opened at the start, innermost first.
    composer.endReplaceableGroup();
    composer.endReplaceableGroup();
    return value;
  }
}
