/*
 * Handles an activity result that carries a length and a width, and applies a self-storage size
 * preset whose range covers their product. Results other than RESULT_OK are ignored. The any-size
 * preset is never picked.
 */
package app.search.factories

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.gardarel.search.redesigned.SearchPageActivity

class SearchPageResultHandler(val activity: SearchPageActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val length = data?.getIntExtra("LENGTH", -1) ?: -1
            val width = data?.getIntExtra("WIDTH", -1) ?: -1
            // Missing extras default to -1, so a missing, zero or negative dimension stops here.
            // For example, 10 by 0 applies nothing.
            if (length <= 0 || width <= 0) return
            val newSize = length * width
            val filters = activity.filterViewModel.storageSizeFilters
            val current = activity.filterViewModel.current()
            // First sized preset, other than the selected one, whose bounds contain the entered area
            val newFilter = (filters.selfStorageSizes - filters.anySelfStorageSize).firstOrNull { preset ->
                val min = preset.minSize
                val max = preset.maxSize
                // A null bound is open-ended. With an area of 50, a preset with min 25 and no max
                // qualifies unless its bounds equal the current selection.
                val isSelected = min == current?.minSize && max == current?.maxSize
                (min == null || min <= newSize) && (max == null || max >= newSize) && !isSelected
            }
            // If no preset qualifies, the filters are left unchanged.
            if (newFilter != null) filters.applySelfStoragePreset(newFilter)
        }
    }
}
