/*
 * Builds, on each call, the bank-account menu row: a title from the owner's resources, a trailing
 * refresh icon, and a tap that runs RetryAction on the same owner.
 */
package earnings

import com.gardarel.js.R

internal class BankAccountRowFactory(
    private val owner: EarningsScreenState
) : () -> EarningPageMenuItem {

    override operator fun invoke() =
        EarningPageMenuItem(
            iconRes = R.drawable.ic_bank_museum,
            title = owner.resources.getString(R.string.bank_account),
            showAttentionDot = false,
            endContent = EarningsContent.IconContent(R.drawable.ic_refresh),
            clickAction = ::RetryAction.invoke(owner)
        )
}
