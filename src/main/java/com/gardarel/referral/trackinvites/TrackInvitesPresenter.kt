/*
 * ViewModel that starts loading as soon as it is created. It fetches the current user if someone
 * is logged in, then fetches that user's invites. It turns the invites into a header, one row per
 * invite, and a footer, and publishes them through items. prepareRows builds the header total and
 * the footer flag. getInviteRows maps each invite's status onto the green steps of its progress
 * track.
 */
package com.gardarel.referral.trackinvites

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Referral
import com.gardarel.models.Referral.ReferralStatus
import com.gardarel.models.User
import com.gardarel.referral.R
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.referral.ReferralRepository
import com.gardarel.repositories.network.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class TrackInvitesPresenter @Inject constructor(
  val store: Store,
  val resources: Resources,
  private val userRepository: UserRepository,
  private val referralRepository: ReferralRepository
) : ViewModel() {

  val user = MutableLiveData<User?>()
  val items = MutableLiveData<Resource<List<TrackInvitesItemType>>>()
  /**
   * Becomes true only after a successful fetch returns a non-empty list; otherwise it stays false.
   */
  var invitesSent = false

  init {
    loadPage()
  }

  private fun loadPage() {
    viewModelScope.launch {
      // When no one is logged in, user is never set. When the fetch fails, user keeps its previous
      // value.
      if (store.isLoggedIn()) {
        val userResource = userRepository.getUser(store.userId)
        if (userResource is Success) {
          user.value = userResource.data
        }
      }
      // Loading carries the previous data, so the list can keep showing while the fetch runs.
      items.value = Loading(items.value?.data)
      val resource = referralRepository.getInvitesForUser()
      (resource as? Success)?.also {
        invitesSent = it.data.isNotEmpty()
        items.value = Success(prepareRows(it.data))
      }
    }
  }

  private fun prepareRows(invites: List<Referral>): List<TrackInvitesItemType> {
    val rows = mutableListOf<TrackInvitesItemType>()
    rows.add(
      TrackInvitesItemType.TrackInvitesHeader(
        resources.getString(
          R.string.payout, invites.filter { it.status == ReferralStatus.ListingFulfilled.value }.size * 50
        )
      )
    )
    rows.addAll(getInviteRows(invites))
    rows.add(TrackInvitesItemType.TrackInvitesFooter(invites.isEmpty()))
    return rows
  }

  private fun getInviteRows(invites: List<Referral>): List<TrackInvitesItemType> {
    val rows = mutableListOf<TrackInvitesItemType>()
    invites.forEach {
      val status = try {
        // The status string is parsed by enum name; any unknown name falls back to None's ordinal.
        ReferralStatus.valueOf(it.status).ordinal
      } catch (e: IllegalArgumentException) {
        ReferralStatus.None.ordinal
      }

      val circlesToColor = mutableListOf<Int>()
      val rectanglesToColor = mutableListOf<Int>()

      // every status reached colors its own step of the progress track
      if (status >= ReferralStatus.Sent.ordinal) {
        circlesToColor.add(R.id.circle_1)
        rectanglesToColor.add(R.id.rectangle_1)
      }
      if (status >= ReferralStatus.Registered.ordinal) {
        circlesToColor.add(R.id.circle_2)
        rectanglesToColor.add(R.id.rectangle_2)
        rectanglesToColor.add(R.id.rectangle_3)
      }
      if (status >= ReferralStatus.Listed.ordinal) {
        circlesToColor.add(R.id.circle_3)
        rectanglesToColor.add(R.id.rectangle_4)
        rectanglesToColor.add(R.id.rectangle_5)
      }
      if (status >= ReferralStatus.ListingFulfilled.ordinal) {
        circlesToColor.add(R.id.circle_4)
        rectanglesToColor.add(R.id.rectangle_6)
      }

      // The row's amount comes from inviterPayout, not from the 50-per-fulfilled rule the header
      // uses.
      rows.add(TrackInvitesItemType.InviteRow(it, it.inviterPayout, circlesToColor, rectanglesToColor))
    }

    return rows
  }

  sealed class TrackInvitesItemType {
    class TrackInvitesHeader(val earnedAmount: String) : TrackInvitesItemType()
    class InviteRow(val referral: Referral, val earnedAmount: Int, val circlesToColor: List<Int>, val rectanglesToColor: List<Int>) :
      TrackInvitesItemType()

    class TrackInvitesFooter(val noInvitesSent: Boolean) : TrackInvitesItemType()
  }
}
