/*
 * A no-argument handler that always passes true to setShowDialogInfo and never passes false.
 */
package com.gardarel.checkout.dmviteminfo

class ShowDialogInfoAction(private val setShowDialogInfo: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        setShowDialogInfo(true)
    }
}
