/*
 * Returns a copy of the DmvItemInfo in which only name is set to the captured value.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

class SetDmvItemNumberLambda(private val value: String) : (DmvItemInfo) -> DmvItemInfo {
    override fun invoke(item: DmvItemInfo): DmvItemInfo {
        return item.copy(
            name = value
        )
    }
}
