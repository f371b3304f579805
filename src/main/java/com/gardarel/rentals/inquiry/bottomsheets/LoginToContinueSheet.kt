/*
 * Shows a login prompt in a bottom sheet for an inquiry photo upload LoginRequiredEvent; the event
 * data feeds LoginPromptContent, and its callback dismisses the sheet.
 */
package com.gardarel.rentals.inquiry.bottomsheets

import androidx.compose.runtime.Composable
import bottomsheet.BottomSheetScaffold
import com.gardarel.rentals.inquiry.photo.InquiryPhotoUploadViewModel
import com.gardarel.utils.compose.ComposeBottomSheet
import loginprompt.LoginPromptContent

class LoginToContinueSheet(
    val eventData: InquiryPhotoUploadViewModel.Event.LoginRequiredEvent
) : ComposeBottomSheet() {

    @Composable
    override fun Content() {
        BottomSheetScaffold(false) {
            LoginPromptContent(eventData, { dismiss() })
        }
    }
}
