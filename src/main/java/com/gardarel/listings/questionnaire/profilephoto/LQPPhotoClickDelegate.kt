/*
 * Two callbacks for the take-a-photo and upload-a-photo choices.
 */
package com.gardarel.listings.questionnaire.profilephoto

interface LQPPhotoClickDelegate {

    fun onTakeAPhotoClicked()

    fun onUploadAPhotoClicked()
}
