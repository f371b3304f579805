/*
 * Click callback that opens the info dialog by setting its visibility flag to true.
 */
package com.gardarel.checkout.dmvitemtype

internal class QuestionHeaderShowInfoDialog(
    private val setShowInfoDialog: (Boolean) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        setShowInfoDialog(true)
    }
}
