/*
 * Builds the footer button label for questionnaire screens as LiveData.
 */
package com.gardarel.listings.questionnaire

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gardarel.listings.R

fun getStandardLQFooterText(
    launchMode: LQLaunchMode,
    resources: Resources
): LiveData<String> {
    // Edit mode gets the save label and every other launch mode gets the next label. The value is
    // fixed when this is created.
    return MutableLiveData(
        if (launchMode == LQLaunchMode.EditListingMode) {
            resources.getString(R.string.save)
        } else {
            resources.getString(R.string.next)
        }
    )
}
