package app.referral.di

import androidx.lifecycle.Observer
import app.review.Resource
import app.review.Success
import com.gardarel.referral.trackinvites.TrackInvitesActivity

public class TrackInvitesObserver(private val activity: TrackInvitesActivity) : Observer<Resource<Any>?> {
  /**
   * Only Success updates the controller; null and other states are ignored, and the data already
   * shown stays.
   */
  public override fun onChanged(event: Resource<Any>?) = when{
    event is Success -> activity.controller.setData(event.data)
    else -> Unit
  }
}
