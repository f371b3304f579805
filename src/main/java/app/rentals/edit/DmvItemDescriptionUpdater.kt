/*
 * Update function for a DMV item: it returns a copy whose make field holds the given description
 * and leaves every other field as it was.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

class DmvItemDescriptionUpdater(private val description: String) : (DmvItemInfo) -> DmvItemInfo {
    override fun invoke(oldValue: DmvItemInfo): DmvItemInfo {
        return oldValue.copy(make = description)
    }
}
