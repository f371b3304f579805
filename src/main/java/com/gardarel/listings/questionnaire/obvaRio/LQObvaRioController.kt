/*
 * Turns the photo introduction's item list into Epoxy models in list order, and a null list builds
 * nothing. The title item becomes a title row with fixed texts, each bullet section becomes a
 * BulletInfoModel, and the buttons item becomes a BottomButtonsEpoxyModel. That model binds its
 * layout's btnAddPhotos button to a click listener made from the model itself, which carries the
 * item and its onClickAddPhotos callback.
 */
package com.gardarel.listings.questionnaire.obvaRio

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.js.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder
import com.google.android.material.button.MaterialButton
import listings.questionnaire.rows.BulletInfoModel
import listings.questionnaire.rows.TitleTextQuestionModel
import obvario.ObvaRioOwnerClickListener

/** The photo introduction: its title, the tips in order, then the button that adds photos. */
class LQObvaRioController : TypedEpoxyController<List<ObvaRioItem>>() {

    override fun buildModels(data: List<ObvaRioItem>?) {
        // Bullet ids include the list position, so several bullets stay distinct; the title and
        // buttons ids are fixed, so each of those items may appear only once.
        data?.forEachIndexed { index, item ->
            when (item) {
                is ObvaRioItem.TitleItem -> add(TitleTextQuestionModel(R.string.lq_photo_intro_title, R.string.lq_photo_intro_desc).id("title"))
                is ObvaRioItem.BulletSectionItem -> add(BulletInfoModel(item.data).id("bullet", index.toLong()))
                is ObvaRioItem.BottomButtonsItem -> add(BottomButtonsEpoxyModel(item).id("buttons"))
            }
        }
    }
}

class BottomButtonsEpoxyModel(val item: ObvaRioItem.BottomButtonsItem) : EpoxyModelWithHolder<BottomButtonsEpoxyModel.Holder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_bottom_buttons_with_text

    override fun createNewHolder(parent: ViewParent) = Holder()

    override fun bind(holder: Holder) {
        holder.addPhotosBtn.setOnClickListener(ObvaRioOwnerClickListener(this))
    }

    class Holder : KotlinEpoxyHolder() {
        val addPhotosBtn: MaterialButton by bind(R.id.btnAddPhotos)
    }
}
