/*
 * Immutable value pairing an Int label id, a key and a custom-text flag.
 */
package app.listings

data class RemovalReason(val readableStringRes: Int, val key: String, val requireCustomText: Boolean)
