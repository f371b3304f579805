/*
 * Callbacks a screen implements for the send-invites and rules-and-conditions actions.
 */
package com.gardarel.referral.trackinvites

interface TrackInvitesInterface {
  fun onSendInvitesClick()
  fun onRulesAndConditionsClick()
}
