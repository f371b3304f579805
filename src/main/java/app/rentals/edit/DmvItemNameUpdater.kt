/*
 * Update function for a DMV item: it returns a copy whose licensePlateNumber holds the given name
 * and leaves every other field as it was.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

class DmvItemNameUpdater(private val name: String) : (DmvItemInfo) -> DmvItemInfo {
    override fun invoke(oldValue: DmvItemInfo): DmvItemInfo {
        return oldValue.copy(licensePlateNumber = name)
    }
}
