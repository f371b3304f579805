package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list of profile photos whose rows let the user choose one (`ChoiceClickListener`'s row click). */
interface ProfilePhotoListDelegate {
    fun chooseProfilePhoto(position: Int)

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
