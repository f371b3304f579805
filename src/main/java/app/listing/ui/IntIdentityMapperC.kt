/*
 * Converts any Number to Int with toInt, so 7L becomes 7.
 */
package app.listing.ui

internal object IntIdentityMapperC : (Any?) -> Int {
    override fun invoke(value: Any?): Int {
        return (value as Number).toInt()
    }
}
