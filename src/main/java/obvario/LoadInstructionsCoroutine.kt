/*
 * Builds the rows for the instructions screen from the current UI state and publishes them to
 * viewModel.items. The list always starts with a title row and four fixed instruction bullets. An
 * extra bullet is added only for indoor exposure. The list ends with a bottom buttons row whose
 * AdvanceFlagSetter holds the same view model.
 */
package obvario

import com.gardarel.js.R
import com.gardarel.listings.questionnaire.obvaRio.AdvanceFlagSetter
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioViewModel
import com.gardarel.listings.questionnaire.obvaRio.ObvaRioItem
import listings.questionnaire.rows.BulletInfoModel

class LoadInstructionsCoroutine(val viewModel: LQObvaRioViewModel) {
    suspend operator fun invoke() {
        val state = viewModel.uiStateLiveData.value
        // With no state yet, the call returns and items keeps whatever value it already had.
        if (state != null) {
            val items = mutableListOf<ObvaRioItem>().apply {
                add(ObvaRioItem.TitleItem())

                addAll(arrayOf(
                        ObvaRioItem.BulletSectionItem(BulletInfoModel.BulletInfoData(
                                bodyTextRes = R.string.clean_up_instruction, titleIconRes = R.drawable.ic_broom
                        )),
                        ObvaRioItem.BulletSectionItem(BulletInfoModel.BulletInfoData(
                                bodyTextRes = R.string.light_instruction, titleIconRes = R.drawable.ic_lightbulb_flash
                        )),
                        ObvaRioItem.BulletSectionItem(BulletInfoModel.BulletInfoData(
                                bodyTextRes = R.string.landscape_photos_are_best, titleIconRes = R.drawable.ic_arrow_double_horizontal
                        )),
                        ObvaRioItem.BulletSectionItem(BulletInfoModel.BulletInfoData(
                                bodyTextRes = R.string.move_in_like_instruction, titleIconRes = R.drawable.ic_door
                        ))
                ).asList())

                // This is an exact, case-sensitive match: "indoor" gives five bullets, while
                // "Indoor" or null gives four.
                if (state.exposureParamValue == "indoor") {
                    add(ObvaRioItem.BulletSectionItem(BulletInfoModel.BulletInfoData(
                            bodyTextRes = R.string.take_inside_photos, titleIconRes = R.drawable.ic_arrows_four_corners
                    )))
                }

                add(ObvaRioItem.BottomButtonsItem(AdvanceFlagSetter(viewModel)))
            }.toList()

            // toList copies the builder list into a new read-only list, so items never shares the
            // mutable list built above.
            viewModel.items.value = items
        }
    }
}
