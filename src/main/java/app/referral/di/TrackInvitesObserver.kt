/*
 * Feeds the track invites screen: a Success resource sends its item list to the activity's
 * controller, and every other value, null included, is ignored.
 */
package app.referral.di

import androidx.lifecycle.Observer
import app.review.Resource
import app.review.Success
import com.gardarel.referral.trackinvites.TrackInvitesActivity
import com.gardarel.referral.trackinvites.TrackInvitesViewModel

public class TrackInvitesObserver(private val activity: TrackInvitesActivity) : Observer<Resource<List<TrackInvitesViewModel.TrackInvitesItem>>?> {
  public override fun onChanged(event: Resource<List<TrackInvitesViewModel.TrackInvitesItem>>?) = when{
    event is Success -> activity.controller.setData(event.data)
    else -> Unit
  }
}
