/*
 * Keeps a feedback form's state in LiveData as immutable values and replaces the whole state on
 * each change, so observers redraw from one object. Construction builds the category choices and
 * the initial form. Category clicks and updateSubmitButtonEnabled copy the current state forward.
 * Help and done clicks post one-shot events on events, which is kept apart from the persistent
 * screenState.
 */
package com.gardarel.profile.elsavex

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardarel.js.R
import com.gardarel.repositories.network.feedback.FeedbackRepository
import app.models.ListingFormState
import app.navigation4.SessionManager
import elsavex.ui.DescriptionChangedLambda
import elsavex.ui.EmailChangedLambda
import elsavex.ui.RatingSelectedLambda
import elsavex.ui.SubmitFeedbackLambda
import livedata.SingleLiveEvent
import app.button.RatingInputState

class ElsaVexPresenter(
    val resources: Resources,
    val feedbackRepository: FeedbackRepository,
    val feedbackNavigator: ListingFormState,
    val userInfo: SessionManager,
    val source: String?
) : ViewModel() {

    sealed class ScreenState {
        data class FeedbackScreenState(
            val ratingInputState: RatingInputState,
            val selectedCommentCategoryText: String?,
            val commentCategories: List<CommentCategory>,
            val additionalCommentText: String,
            val onAdditionalCommentTextUpdated: (String) -> Unit,
            val emailAddressText: String,
            val onEmailAddressTextUpdated: (String) -> Unit,
            val submitButtonEnabled: Boolean,
            val onClickSubmitFeedback: () -> Unit,
            val onClickHelpPage: () -> Unit
        ) : ScreenState()

        data class ThankYouScreenState(val onDoneClicked: () -> Unit) : ScreenState()
    }

    sealed class ElsaVexEvent {
        object CloseEvent : ElsaVexEvent()
        object HelpPageEvent : ElsaVexEvent()
    }

    /**
     * Set in init, so the copy-based updates below always have a state to start from.
     */
    val screenState = MutableLiveData<ScreenState>()
    val events = SingleLiveEvent<ElsaVexEvent>()

    data class CommentCategory(
        val text: String,
        val onClickCategory: () -> Unit
    )

    init {
        // Each click handler captures its own resource id and re-reads the string when clicked,
        // storing that text as the selected category.
        val commentCategories = listOf(
            R.string.bug_slash_issue,
            R.string.feature_idea,
            R.string.other_option
        ).map { categoryTextResId ->
            CommentCategory(resources.getString(categoryTextResId)) {
                (screenState.value as? ScreenState.FeedbackScreenState)?.let {
                    // The safe cast makes a category click do nothing once the thank-you state has
                    // replaced the form.
                    screenState.value = it.copy(selectedCommentCategoryText = resources.getString(categoryTextResId))
                    // Called after the assignment because it reads screenState.value, so the
                    // reverse order would judge the old category.
                    updateSubmitButtonEnabled()
                }
            }
        }
        // Starts with rating 0, no category and empty texts, so the submit button begins disabled.
        screenState.value = ScreenState.FeedbackScreenState(
            ratingInputState = RatingInputState(0, RatingSelectedLambda(this)),
            commentCategories = commentCategories,
            selectedCommentCategoryText = null,
            additionalCommentText = "",
            onAdditionalCommentTextUpdated = DescriptionChangedLambda(this),
            emailAddressText = "",
            onEmailAddressTextUpdated = EmailChangedLambda(this),
            submitButtonEnabled = false,
            onClickSubmitFeedback = SubmitFeedbackLambda(this),
            onClickHelpPage = { events.value = ElsaVexEvent.HelpPageEvent }
        )
    }

    fun updateSubmitButtonEnabled() {
        screenState.value?.let { screenState ->
            if (screenState is ScreenState.FeedbackScreenState) {
                // Email plays no part in this rule. For example, rating 4 with a category chosen
                // and comment "  " stays disabled because the comment is blank, and a null rating
                // counts as 0.
                this.screenState.value = screenState.copy(
                    submitButtonEnabled = (screenState.ratingInputState.selectedRating ?: 0) > 0 &&
                            screenState.selectedCommentCategoryText != null &&
                            !screenState.additionalCommentText.isBlank()
                )
            }
        }
    }
}
