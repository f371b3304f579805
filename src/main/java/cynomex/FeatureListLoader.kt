/*
 * Builds the row list for the features screen from the current listing and the feature-options
 * result, then publishes it to featureItems. A title row always comes first. The state of the
 * result then picks a loading row, a retry row or a question row. When the listing holds stored
 * features that are no longer offered, it trims them in listingSource and shows a loading row in
 * place of the question for this pass. A question row with nothing selected also gets a none row,
 * except on the final screen.
 */
package cynomex

import com.gardarel.listings.questionnaire.features.FeaturesViewModel
import com.gardarel.listings.questionnaire.features.LQFeatureRow
import com.gardarel.listings.questionnaire.features.LQFeatureRow.LoadingRow
import com.gardarel.listings.questionnaire.features.LQFeatureRow.LQFeatureNoneRow as NoneRow
import com.gardarel.listings.questionnaire.features.LQFeatureRow.LQFeatureQuestionRow as QuestionRow
import com.gardarel.listings.questionnaire.features.LQFeatureRow.LQFeatureRetry as RetryRow
import com.gardarel.listings.questionnaire.features.LQFeatureRow.LQFeaturePageTitle as TitleRow
import com.gardarel.listings.questionnaire.isFinalScreen
import app.layout.SelectionOptionData
import app.questionnaire.LQSelectionQuestionData
import app.review.ErrorResource
import app.review.Loading
import app.review.Success

class FeatureListLoader(
    private val viewModel: FeaturesViewModel
) {

    /**
     * When listing has no value, nothing is built and featureItems keeps its previous value.
     */
    fun load() {
            val listingState = viewModel.listing.value

            if (listingState != null) {
                val list = mutableListOf<LQFeatureRow>()
                list.add(TitleRow())

                when (val result = viewModel.featuresResult.value) {
                    // No result yet, so a load is started and a loading row is shown in the
                    // meantime.
                    null -> {
                        viewModel.loadFeatures()
                        list.add(LoadingRow)
                    }
                    is ErrorResource -> {
                        // The retry row carries the error message, and a RetryAction that calls
                        // loadFeatures again.
                        list.add(RetryRow(result.message, RetryAction(viewModel)))
                    }
                    is Loading -> {
                        list.add(LoadingRow)
                    }
                    is Success -> {
                        // These are the paramValue keys of the offered options, against which the
                        // stored features are checked.
                        val typeKeys = result.data.map { it.paramValue }
                        // True when a stored feature is no longer offered; a null features list
                        // counts as false.
                        val matchingSelections = listingState.features?.any { !typeKeys.contains(it) } ?: false

                        // Keep only the stored features that are still offered
                        if (matchingSelections) {
                            // Writes back a copy of the listing that keeps only the offered keys;
                            // for example, stored [a, b, x] with offered [a, b] becomes [a, b].
                            viewModel.listingSource.value = (
                                viewModel.listing.value?.copy(
                                    features = listingState.features?.filter { typeKeys.contains(it) })
                            )
                        }

                        list.add(
                            if (matchingSelections) {
                                LoadingRow
                            } else {
                                // The id is built from canStoreVehicle and exposureParamValue, so
                                // it changes whenever either of them changes.
                                QuestionRow(
                                    id = "FeaturesFor${listingState.canStoreVehicle}-${listingState.exposureParamValue}",
                                    questionData = LQSelectionQuestionData(
                                        optionItems = result.data.map {
                                            // Only options whose key is in lockableFeatureKeys get
                                            // their explanation as a description; every other
                                            // option gets null.
                                            SelectionOptionData(
                                                tagObject = it,
                                                name = it.label,
                                                desc = if (viewModel.lockableFeatureKeys.contains(it.paramValue)) it.explanation else null,
                                                iconUrl = it.iconUrl
                                            )
                                        }
                                    ),
                                    currentSelections = result.data.filter { listingState.features?.contains(it.paramValue) ?: false }
                                )
                            }
                        )

                        // The none row is added only after a question row with no current
                        // selections and outside the final screen; loading, retry and trimmed
                        // passes never get it.
                        if (list.last() is QuestionRow && (list.last() as QuestionRow).currentSelections.isEmpty() && !viewModel.launchMode.isFinalScreen()) {
                            list.add(NoneRow())
                        }
                    }
                }

                // Publishes a read-only copy of the list that was built.
                viewModel.featureItems.value = list.toList()
            }
    }
}
