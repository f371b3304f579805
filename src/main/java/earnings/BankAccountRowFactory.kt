package earnings

import com.gardarel.js.R

/**
 * Builds the bank account row with a refresh icon, whose action is a RefreshAction created for
 * owner.
 */
internal class BankAccountRowFactory(
    private val owner: EarningsScreenState
) : () -> EarningPageMenuItem {

    override operator fun invoke() =
        EarningPageMenuItem(
            icon = R.drawable.ic_bank_museum,
            text = owner.resources.getString(R.string.bank_account),
            beta = false,
            content = EarningsContent.IconContent(R.drawable.ic_refresh),
            action = ::RefreshAction.invoke(owner)
        )
}
