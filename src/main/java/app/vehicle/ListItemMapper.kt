package app.vehicle

/**
 * Looks up the item at the given index and passes it through [transform].
 */
internal class ListItemMapper(private val items: List<*>, private val transform: NullResultFunction) : Function1<Int, Any?> {
  /**
   * The item is still read, so an index outside 0 until items.size throws.
   */
  public override operator fun invoke(i: Int): Any? {
    // Gets the corresponding item from the list
    return transform(items[i])
  }
}
