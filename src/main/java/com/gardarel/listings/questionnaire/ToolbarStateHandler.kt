/*
 * Applies a ToolbarState to the activity's views. The navigation icon is set in every case. A
 * shown toolbar also gets its menu title and exactly one visible progress indicator, and a hidden
 * toolbar is set to GONE.
 */
package com.gardarel.listings.questionnaire

import android.os.Build
import android.view.View

class ToolbarStateHandler(private val activity: ListingQuestionnaireActivity) : (ToolbarState) -> Unit {
    override fun invoke(state: ToolbarState) {
        val binding = activity.binding
        binding.progressToolbar.setNavigationIcon(state.icon)
        if (state.showToolbar) {
            activity.saveAndExitMenuItem?.setTitle(state.menuTextRes)
            binding.progressToolbar.visibility = View.VISIBLE
            if (state.showV2Progress) {
                // The V2 branch leaves the V1 indicator's max and progress untouched.
                binding.sectionProgressIndicatorV1.visibility = View.GONE
                binding.sectionProgressIndicatorV2.visibility = View.VISIBLE
            } else {
                binding.sectionProgressIndicatorV1.max = state.progressData.maxProgress
                // The animated setProgress(int, boolean) needs API 24+, and it is queued with post
                // so it runs on a later UI-thread pass. A progress of zero or less is not applied,
                // so the indicator keeps its earlier value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && state.progressData.currentProgress > 0) {
                    binding.sectionProgressIndicatorV1.post { activity.binding.sectionProgressIndicatorV1.setProgress(state.progressData.currentProgress, true) }
                } else if(state.progressData.currentProgress > 0) {
                    binding.sectionProgressIndicatorV1.progress = state.progressData.currentProgress
                }
            }
        } else {
            binding.progressToolbar.visibility = View.GONE
        }
    }
}
