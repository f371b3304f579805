package app.di.chat

import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.dmvitems.VehicleInfo
import e80.o_2
import l60.p_2

class VehicleOptionSelectedHandler(
    private val viewModel: StorageQuestionnaireViewModel
) : (VehicleOption) -> Unit {
    override fun invoke(option: VehicleOption) {
        val previousKey = viewModel.selectedVehicleOption.d()
        val helper = viewModel.rentalQuestionnaireHelper

        // With no earlier selection, nothing is removed.
        if (previousKey != null) {
            val currentList = p_2.s0(helper.getVehicleInfoList())
            val filtered = ArrayList<VehicleInfo>()
            for (item in currentList) {
                // An entry is dropped only if it has the previous type and o_2.m holds for all
                // five fields.
                if (!(item.vehicleType == previousKey &&
                            o_2.m(item.licensePlateNumber) && o_2.m(item.make) &&
                            o_2.m(item.model) && o_2.m(item.year) &&
                            o_2.m(item.color))
                ) {
                    filtered.add(item)
                }
            }
            // An unchanged list causes no save.
            if (filtered != currentList) {
                helper.saveVehicleInfoList(filtered)
            }
        }

        viewModel.selectedVehicleOption.l(option.key)

        // Add an empty entry for the selected vehicle type if none exists yet
        val key = option.key
        // The list is read again after the save, so entries that were just dropped are not
        // counted.
        val currentInfoList = p_2.s0(
            viewModel.rentalQuestionnaireHelper.getVehicleInfoList()
        )
        val exists = currentInfoList.any { it.vehicleType == key }
        if (!exists) {
            val updated = p_2.s0(currentInfoList)
            updated.add(VehicleInfo(key, "", "", "", "", ""))
            viewModel.rentalQuestionnaireHelper.saveVehicleInfoList(updated)
        }
    }
}
