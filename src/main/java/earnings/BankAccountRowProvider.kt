/*
 * Builds a static bank-account row with the same icon and title as BankAccountRowFactory, but with
 * no trailing content and no click action.
 */
package earnings

import com.gardarel.js.R

internal class BankAccountRowProvider(private val owner: EarningsScreenState) : () -> EarningPageMenuItem {
    override operator fun invoke() =
        EarningPageMenuItem(
            iconRes = R.drawable.ic_bank_museum,
            title = owner.resources.getString(R.string.bank_account),
            showAttentionDot = false,
            endContent = EarningsContent.NoContent,
            clickAction = null
        )
}
