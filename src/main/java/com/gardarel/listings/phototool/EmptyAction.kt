package com.gardarel.listings.phototool

/**
 * Passed as an onClick handler so taps are consumed without doing anything.
 */
object EmptyAction : Function0<Unit> {
    override fun invoke() {
        // No action needed, this is just a placeholder
    }
}
