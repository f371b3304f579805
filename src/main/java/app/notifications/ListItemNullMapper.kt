/*
 * Looks up the item at an index and passes it to NullResultFunction, which returns null.
 */
package app.notifications

class ListItemNullMapper(
  private val list: List<Any?>,
  private val mapper: NullResultFunction,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    val item = list.get(index)
    return mapper(item)
  }
}
