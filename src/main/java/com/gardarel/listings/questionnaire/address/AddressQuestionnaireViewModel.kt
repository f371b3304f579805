/*
 * Holds the address step's state: a LiveData loading flag that starts false, and two address-type
 * choices, each pairing a stored string with title and description resources.
 */
package com.gardarel.listings.questionnaire.address

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.QuestionnaireStep

class AddressQuestionnaireViewModel(
    val launchMode: QuestionnaireStep
) {
    val loadingFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Exposes only the raw strings, such as "residential", not the TypeOption objects, so
     * selections compare against these strings.
     */
    val typeOptions = listOf(TypeOption.Residential.value, TypeOption.Commercial.value)

    sealed class TypeOption(val value: String, @StringRes val titleRes: Int, @StringRes val descRes: Int) {
        object Residential : TypeOption("residential", R.string.option_residential_title, R.string.option_residential_desc)
        object Commercial : TypeOption("commercial", R.string.option_commercial_title, R.string.option_commercial_desc)

    }
}
