/*
 * Asks the inquiry service to cancel the session for the given inquiry ID.
 */
package inquiry

suspend fun cancelSession(
    dependencies: InquiryDependencies,
    inquiryId: String,
) {
    dependencies.inquiryService.cancelInquirySession(inquiryId)
}
