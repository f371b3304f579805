/*
 * Casts to Number, converts to Int, then negates: 2.9 gives -2.
 */
package earnings

private val NumberNegateMapper = { obj:Any -> -(obj as Number).toInt() }
