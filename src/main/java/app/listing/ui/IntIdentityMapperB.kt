/*
 * Converts any Number to Int with toInt; non-Number input throws.
 */
package app.listing.ui

internal object IntIdentityMapperB : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return (value as Number).toInt()
    }
}
