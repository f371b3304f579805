/*
 * A function object that returns a copy of the given DmvItemInfo with its year set to the stored
 * plan string.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

internal class DmvItemPlanCopier(private val plan: String) : Function1<DmvItemInfo, DmvItemInfo> {
    override fun invoke(input: DmvItemInfo): DmvItemInfo = input.copy(year = plan)
}
