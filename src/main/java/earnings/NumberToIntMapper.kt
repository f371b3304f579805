/*
 * Casts any value to Number and converts to Int: 2.9 gives 2.
 */
package earnings

private val NumberToIntMapper = { obj:Any -> (obj as Number).toInt() }
