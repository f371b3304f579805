package app.profile.govtid

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment

class GovtIdListObserver(private val fragment: ProfileGovtIDFragment) : Observer<List<Any>?> {
  override fun onChanged(models: List<Any>?) {
    // A null emission is passed unchanged to the controller's setData.
    fragment.epoxyController.setData(models)
  }
}
