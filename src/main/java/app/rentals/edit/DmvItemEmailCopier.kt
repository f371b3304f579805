/*
 * A function object that returns a copy of the given DmvItemInfo with its model field set to the
 * stored email string.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

internal class DmvItemEmailCopier(private val email: String) : Function1<DmvItemInfo, DmvItemInfo> {
    override fun invoke(input: DmvItemInfo): DmvItemInfo = input.copy(model = email)
}
