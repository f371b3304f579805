/*
 * Assembles the summary menu block from three rows in a fixed order. First comes a plain
 * transactions row with no icon and no action. Next is a tax-info row with a chevron, and tapping
 * it runs TaxInfoClickAction. Last is whatever row the owner's graphSection returns. Titles are
 * read from the owner's resources on every call, so each invocation builds new items.
 */
package earnings

import com.gardarel.js.R

internal class EarningsSummaryItemsFactory(private val owner: EarningsScreenState) : () -> EarningsPageMenuBlock {

    override operator fun invoke() =
        EarningsPageMenuBlock(
            menuItems =
                listOf(
                    EarningPageMenuItem(
                        iconRes = null,
                        title = owner.resources.getString(R.string.transactions),
                        showAttentionDot = false,
                        endContent = EarningsContent.NoContent,
                        clickAction = null
                    ),
                    EarningPageMenuItem(
                        iconRes = null,
                        title = owner.resources.getString(R.string.tax_info),
                        showAttentionDot = false,
                        endContent = EarningsContent.IconContent(R.drawable.ic_chevron_right_bold),
                        clickAction = ::TaxInfoClickAction.invoke(owner)
                    ),
                    owner.graphSection()
                )
        )
}
