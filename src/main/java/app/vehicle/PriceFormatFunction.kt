package app.vehicle

import animation.FormatUtils

/**
 * Formats a whole-number price with [FormatUtils.formatCurrency].
 */
internal object PriceFormatFunction : Function1<Int, String> {
  /**
   * Int to Double is exact, so 25 is passed as 25.0.
   */
  public override operator fun invoke(it: Int): String = FormatUtils.formatCurrency(0, it.toDouble())
}
