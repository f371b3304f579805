package earnings

import com.gardarel.js.R

/**
 * Same bank account row as BankAccountRowFactory, but with no trailing content and no tap action.
 */
internal class BankAccountRowProvider(private val owner: EarningsScreenState) : () -> EarningPageMenuItem {
    override operator fun invoke() =
        EarningPageMenuItem(
            icon = R.drawable.ic_bank_museum,
            text = owner.resources.getString(R.string.bank_account),
            beta = false,
            content = EarningsContent.NoContent,
            action = null
        )
}
