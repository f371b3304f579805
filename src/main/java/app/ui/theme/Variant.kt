package app.ui.theme

/**
 * Each subclass is an object, the one shared value to use as the variant.
 */
sealed class Variant {
    object Compact : Variant()

    object Secondary : Variant()
}
