/*
 * Coroutine body that fetches the storage types for one pair of vehicle answer and parking
 * characteristic and caches them in a map keyed by that pair. A pair already in the map skips the
 * fetch. An error result is published as a dialog event together with a retry action, and a
 * success adds the filtered list under the pair.
 */
package app.listing3

import app.review.ErrorResource
import app.review.Success
import com.gardarel.listings.questionnaire.type.SpaceTypeViewModel
import kotlinx.coroutines.CoroutineScope

class ParkingCacheCoroutine(
    private val viewModel: SpaceTypeViewModel,
    private val canStoreVehicle: Boolean?,
    private val parkingCharacteristic: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Retry action for the error dialog; it calls saveSelection again with the same pair, so a
     * retry asks for the same key.
     */
    class ParkingRetryLambda(
        private val viewModel: SpaceTypeViewModel,
        private val canStoreVehicle: Boolean?,
        private val parkingCharacteristic: String?,
    ) : () -> Unit {
        override fun invoke() {
            viewModel.saveSelection(
                parkingCharacteristic = parkingCharacteristic,
                canStoreVehicle = canStoreVehicle
            )
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val oldStorageTypesMap = viewModel.storageTypesByKey.value
        // Null values are valid key parts, so a pair such as (null, null) is cached and skipped
        // like any other.
        if (oldStorageTypesMap?.containsKey(canStoreVehicle to parkingCharacteristic) == true) return

        val result = viewModel.listingRepository.getStorageTypes(canStoreVehicle, parkingCharacteristic)
        // A result that is neither ErrorResource nor Success leaves both the cache and the dialog
        // event untouched.
        if (result is ErrorResource) {
            viewModel.dialogEvent.value =
                result to ParkingRetryLambda(
                    viewModel,
                    canStoreVehicle,
                    parkingCharacteristic
                )
        } else if (result is Success) {
            // Builds a new map from the latest one, or an empty one, then adds this pair's result.
            viewModel.storageTypesByKey.value = (viewModel.storageTypesByKey.value ?: emptyMap()).toMutableMap().apply {
                put(canStoreVehicle to parkingCharacteristic, result.data.filter { item ->
                    // Street parking is left out of the offered storage types
                    item.label != "Street Parking"
                })
            }
        }
    }
}
