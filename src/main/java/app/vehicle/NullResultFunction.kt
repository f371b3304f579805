/*
 * Discards its argument and returns null for every input.
 */
package app.vehicle

internal object NullResultFunction : Function1<Any?, Any?> {
  public override operator fun invoke(it: Any?): Any? = null
}
