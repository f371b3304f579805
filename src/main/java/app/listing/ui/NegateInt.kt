/*
 * Converts a number to Int with toInt and negates it, so 3.7 yields -3.
 */
package app.listing.ui

internal val NegateInt: (Number) -> Int = { n -> -n.toInt() }
