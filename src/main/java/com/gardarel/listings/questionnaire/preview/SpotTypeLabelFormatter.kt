/*
 * Formats a spot type as the XbyYFeet string resource, passing length then width through the view
 * model's resources.
 */
package com.gardarel.listings.questionnaire.preview

import com.gardarel.js.R
import com.gardarel.repositories.network.listing.SpotType

class SpotTypeLabelFormatter(private val viewModel: PreviewViewModel) : (SpotType) -> String
{
    override fun invoke(type: SpotType): String
    {
        return viewModel.resources.getString(R.string.XbyYFeet, type.length, type.width)
    }
}
