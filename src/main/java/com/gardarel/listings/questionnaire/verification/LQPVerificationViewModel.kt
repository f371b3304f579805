/*
 * Builds the verification screen's rows from the current user and publishes them through items.
 * There are always three rows: a header, a status row, then a details row.
 */
package com.gardarel.listings.questionnaire.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.gardarel.models.User

class LQPVerificationViewModel : ViewModel() {
    lateinit var items: MutableLiveData<List<VerificationItem>>
    lateinit var currentUser: LiveData<*>

    /**
     * Does nothing when currentUser holds null. Both lateinit properties must be assigned before
     * this is called, or reading them throws.
     */
    suspend fun refreshItems() {
        (currentUser.value as User?)?.let { user ->
            items.value = buildList {
                add(VerificationItem.Header())

                // The pending status needs both a photo and an ID. If either one is missing, the
                // unverified strings are used.
                add(
                    if (user.hasPhoto() && user.hasId())
                        VerificationItem.Status(R.string.lq_pending_verification_title, R.string.lq_pending_verification_check)
                    else
                        VerificationItem.Status(R.string.lq_unverified_title, R.string.lq_unverified_check)
                )

                add(VerificationItem.Details(
                    name = user.name(),
                    email = user.email(),
                    photoUrl = user.photo?.url,
                    emailVerified = user.isEmailVerified(),
                    hasId = user.hasId(),
                    hasPhoto = user.hasPhoto(),
                ))
            }
        }
    }
}
