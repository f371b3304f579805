/*
 * Turns an index into mapper(list[index]); an out-of-range index throws.
 */
package app.notifications

class ListItemMapper(
  private val list: List<Any?>,
  private val mapper: (Any?) -> Any?,
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? {
    val item = list.get(index)
    return mapper(item)
  }
}
