/*
 * A function object that returns a copy of the given DmvItemInfo with its color set to the stored
 * string.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

internal class DmvItemAddressCopier(private val color: String) : Function1<DmvItemInfo, DmvItemInfo> {
    override fun invoke(info: DmvItemInfo): DmvItemInfo = info.copy(color = color)
}
