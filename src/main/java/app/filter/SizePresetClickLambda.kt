/*
 * Click handler that applies the chosen self-storage preset's min and max size to the shared
 * filter store.
 */
package app.filter

class SizePresetClickLambda(private val filters: StorageSizeFilters) : ((StorageSizeFilters.SelfStorageSizePreset) -> Unit) {
    override fun invoke(preset: StorageSizeFilters.SelfStorageSizePreset) {
        filters.applySelfStoragePreset(preset)
    }
}
