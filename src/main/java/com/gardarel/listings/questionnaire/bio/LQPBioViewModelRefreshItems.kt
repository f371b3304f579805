/*
 * Builds the bio step's rows from the current user (header, profile summary, add-photo action, bio
 * input, word counter and job/school fields) and hands the list to pbqItemsLiveData. Edits flow
 * back through the callbacks, which post updated copies of the user to userUpdates.
 */
package com.gardarel.listings.questionnaire.bio

import com.gardarel.listings.questionnaire.description.WordCountProgress
import com.gardarel.models.User
import com.gardarel.utils.ui.wordCount

fun LQPBioViewModel.refreshItems() {
    // With no user loaded, no list is produced.
    val currentUser = userLiveData.value as User? ?: return
    pbqItemsLiveData.l(mutableListOf<Any>().apply {
        add(LQPBioItem.Header())

        val name = currentUser.fullName()
        val initialUrl = currentUser.photo?.url
        val location = currentUser.location()
        add(
            LQPBioItem.Profile(
                name,
                location,
                initialUrl
            )
        )
        add(
            LQPBioItem.AddPhotoAction(
                editable,
                editableValue.value,
                ::onAddActionClicked
            )
        )

        val bio = currentUser.bio
        add(
            LQPBioItem.BioInput(
                bio,
                ::onBioUpdated
            )
        )

        // The counter compares the bio's word count against 25.
        add(
            LQPBioItem.WordCount(
                WordCountProgress(wordCount(bio), 25)
            )
        )

        add(
            LQPBioItem.JobAndSchool(
                currentUser.jobTitle,
                currentUser.school,
                { jobTitle ->
                    (userLiveData.value as User?)?.let {
                        userUpdates.value = it.copy(jobTitle = jobTitle)
                    }
                },
                { school ->
                    (userLiveData.value as User?)?.let {
                        userUpdates.value = it.copy(school = school)
                    }
                }
            )
        )
    })
}
