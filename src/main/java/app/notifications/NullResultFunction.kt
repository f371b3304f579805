/*
 * Ignores its argument and returns null for every input item.
 */
package app.notifications

class NullResultFunction : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? {
    return null
  }
}
