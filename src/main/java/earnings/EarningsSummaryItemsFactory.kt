package earnings

import com.gardarel.js.R

/**
 * The rows keep a fixed order: transactions with no icon or action, then tax info with a chevron
 * that opens tax information, then the graph section.
 */
internal class EarningsSummaryItemsFactory(private val owner: EarningsScreenState) : () -> EarningsPageMenuBlock {

    override operator fun invoke() =
        EarningsPageMenuBlock(
            items =
                listOf(
                    EarningPageMenuItem(
                        icon = null,
                        text = owner.resources.getString(R.string.transactions),
                        beta = false,
                        content = EarningsContent.NoContent,
                        action = null
                    ),
                    EarningPageMenuItem(
                        icon = null,
                        text = owner.resources.getString(R.string.tax_info),
                        beta = false,
                        content = EarningsContent.IconContent(R.drawable.ic_chevron_right_bold),
                        action = ::TaxInfoClickAction.invoke(owner)
                    ),
                    owner.graphSection.value
                )
        )
}
