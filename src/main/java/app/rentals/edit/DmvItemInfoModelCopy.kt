/*
 * Function object that returns a copy of a DmvItemInfo with only model replaced by the held value,
 * which may be null.
 */
package app.rentals.edit

import com.gardarel.repositories.network.dmvitems.DmvItemInfo

class DmvItemInfoModelCopy(val value: String?) : kotlin.jvm.functions.Function1<DmvItemInfo, DmvItemInfo> {
    override fun invoke(it: DmvItemInfo) = it.copy(model = value)
}
