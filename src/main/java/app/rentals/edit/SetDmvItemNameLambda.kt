/*
 * Returns a copy of the DmvItemInfo in which only year is replaced by the captured value.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

class SetDmvItemNameLambda(private val value: String) : (DmvItemInfo) -> DmvItemInfo {
    override fun invoke(item: DmvItemInfo): DmvItemInfo {
        return item.copy(
            year = value
        )
    }
}
