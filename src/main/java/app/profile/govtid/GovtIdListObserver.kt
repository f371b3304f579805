/*
 * Pushes each new list of government ID screens from LiveData into the fragment's Epoxy
 * controller; a null list is passed on as is.
 */
package app.profile.govtid

import androidx.lifecycle.Observer
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIDFragment
import com.gardarel.profile.edit.flow.steps.govtid.ProfileGovtIdScreen

class GovtIdListObserver(private val fragment: ProfileGovtIDFragment) : Observer<List<ProfileGovtIdScreen>?> {
  override fun onChanged(models: List<ProfileGovtIdScreen>?) {
    fragment.epoxyController.setData(models)
  }
}
