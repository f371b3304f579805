/*
 * Drives an inquiry through ScreenRowHelper states. For each state, render starts the worker or
 * side effect it needs and returns a Screen, or Complete.Rendering. Each capture worker's Result
 * comes back through onResult, which picks the next state from the server's next step or ends the
 * workflow with an Output. Creation, uploads, polling and cancellation run as named workers, so
 * each runs only while render keeps asking for it. The session token from create travels with the
 * inquiry id in every later state.
 */
package com.jalrador.sdk2.inquiry.internal

import androidx.annotation.StringRes
import com.gardarel.js.R
import com.jalrador.sdk2.inquiry.internal.ScreenRowHelper.Source
import com.jalrador.sdk2.inquiry.internal.network.CheckInquiryResponse
import com.jalrador.sdk2.inquiry.internal.network.CreateInquiryRequest
import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionRequest
import com.jalrador.sdk2.inquiry.internal.network.NextStep
import com.jalrador.sdk2.inquiry.network.GenericFileUploadErrorResponse
import com.jalrador.sdk2.inquiry.network.core.toErrorInfo
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import inquiry.InquiryFields
import kotlinx.coroutines.delay
import device.DeviceIdProvider
import governmentid.GovernmentIdService
import inquiry.InquiryDependencies
import inquiry.cancelSession
import inquiry.reportError
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import selfie.SelfieService

/**
 * Runs one inquiry: creates it from the template with a session, then runs each step the server
 * asks for next (each side of a government ID, the selfie), sending every capture, until the
 * server has what it needs or the user leaves.
 */
class InquiryWorkflow(
    private val dependencies: InquiryDependencies,
    private val governmentIdService: GovernmentIdService,
    private val selfieService: SelfieService,
    private val deviceIdProvider: DeviceIdProvider,
    private val captures: Captures,
) : StatefulWorkflow<InquiryWorkflow.Props, ScreenRowHelper, InquiryWorkflow.Output, Any>() {

    /**
     * create sends all three values in the new inquiry's attributes.
     */
    data class Props(val templateId: String, val referenceId: String?, val fields: Map<String, Any>)

    /**
     * What ends the workflow; InquiryActivity turns each output into a result status.
     */
    sealed class Output {
        data class Complete(val inquiryId: String, val sessionToken: String, val status: String, val fields: InquiryFields) : Output()
        data class Cancel(val inquiryId: String?) : Output()
        /**
         * code is null after an IOException, an unsupported step, or a refusal outside a capture
         * step.
         */
        data class Error(val inquiryId: String?, val message: String, val code: Int?) : Output()
    }

    /** Takes a capture from its source; null when the user took none. */
    fun interface Captures {
        /**
         * name starts the file name, and portrait is true only for the selfie.
         */
        suspend fun capture(source: Source, name: String, portrait: Boolean): File?
    }

    /** One screen of the inquiry: its texts, the server's word on the last capture, its buttons. */
    data class Screen(
        @StringRes val title: Int,
        @StringRes val body: Int,
        val error: String?,
        val busy: Boolean,
        val primary: Button?,
        val secondary: Button?,
        val onClose: () -> Unit,
    )

    data class Button(@StringRes val label: Int, val onClick: () -> Unit)

    /** The inquiry's last screen, shown until the server has decided on it. */
    object Complete {
        object Rendering
    }

    private sealed class Result {
        data class Next(val response: CheckInquiryResponse, val sessionToken: String) : Result()
        data class Refused(val message: String) : Result()
        data class Failed(val message: String, val code: Int?) : Result()
        /**
         * The user took no picture, so the step waits again without an error.
         */
        object NoCapture : Result()
    }

    /**
     * Any snapshot is ignored, so every start creates a new inquiry.
     */
    override fun initialState(props: Props, snapshot: Snapshot?): ScreenRowHelper = ScreenRowHelper.CreatingInquiry

    override fun snapshotState(state: ScreenRowHelper): Snapshot? = null

    override fun render(
        renderProps: Props,
        renderState: ScreenRowHelper,
        context: RenderContext,
    ): Any {
        // Closing from a capture step or the complete state keeps the ids so the server session
        // can be cancelled. From any other state there is no session, and the workflow just ends
        // with Cancel(null).
        val close = context.eventHandler {
            state = when (val s = state) {
                is ScreenRowHelper.GovernmentIdStep -> ScreenRowHelper.Cancelling(s.inquiryId, s.sessionToken)
                is ScreenRowHelper.SelfieStep -> ScreenRowHelper.Cancelling(s.inquiryId, s.sessionToken)
                is ScreenRowHelper.CompleteState -> ScreenRowHelper.Cancelling(s.inquiryId, s.sessionToken)
                else -> ScreenRowHelper.Cancelling(null, null)
            }
        }
        return when (val s = renderState) {
            ScreenRowHelper.CreatingInquiry -> {
                // The create worker keeps running across renders while this state holds. It gets
                // no step, so a failure ends the workflow with no inquiry id.
                context.runningWorker(Worker.from { create(renderProps) }, "create") { result ->
                    action { onResult(null, result) }
                }
                Screen(R.string.pi2_creating_title, R.string.pi2_loading_body, null, true, null, null, close)
            }
            is ScreenRowHelper.GovernmentIdStep -> {
                // Only the first side listed is asked for; after its upload, the server's next
                // step decides whether another side follows.
                val side = s.step.sides.first()
                // The worker runs only while sending is set, keyed by side and source, so it stops
                // once onResult clears sending.
                s.sending?.let { source ->
                    context.runningWorker(Worker.from { sendSide(s, side, source) }, "$side-$source") { result ->
                        action { onResult(s, result) }
                    }
                }
                // Any side other than back gets the front title, and the screen is busy while an
                // upload is underway. Each button clears the last error and starts an upload from
                // its source.
                Screen(
                    if (side == "back") R.string.pi2_govid_back_title else R.string.pi2_govid_front_title,
                    R.string.pi2_govid_body, s.error, s.sending != null,
                    Button(R.string.pi2_take_photo, context.eventHandler { state = s.copy(error = null, sending = Source.Camera) }),
                    Button(R.string.pi2_upload_photo, context.eventHandler { state = s.copy(error = null, sending = Source.File) }),
                    close,
                )
            }
            is ScreenRowHelper.SelfieStep -> {
                s.sending?.let { source ->
                    context.runningWorker(Worker.from { sendSelfie(s, source) }, "selfie-$source") { result ->
                        action { onResult(s, result) }
                    }
                }
                // The selfie can only be taken with the camera, so there is no second button.
                Screen(
                    R.string.pi2_selfie_title, R.string.pi2_selfie_body, s.error, s.sending != null,
                    Button(R.string.pi2_take_photo, context.eventHandler { state = s.copy(error = null, sending = Source.Camera) }),
                    null, close,
                )
            }
            is ScreenRowHelper.CompleteState -> {
                // A decided status hands over to the completion side effect. While polling, the
                // poll worker runs until the status is decided; its result turns polling off and
                // stores that status, so the next render takes the first branch.
                when {
                    s.status in decidedStatuses ->
                        context.runningSideEffect("complete") { renderComplete(context, this@InquiryWorkflow, s) }
                    s.polling -> context.runningWorker(Worker.from { poll(s) }, "poll") { status ->
                        action { state = s.copy(status = status, polling = false) }
                    }
                    else -> context.runningSideEffect("start-polling") { startBlockingPolling(context, this@InquiryWorkflow, s) }
                }
                Complete.Rendering
            }
            is ScreenRowHelper.Cancelling -> {
                // Cancel is emitted once the cancel call returns, even when it failed with an
                // IOException.
                context.runningWorker(Worker.from { cancel(s.sessionToken) }, "cancel") {
                    action { setOutput(Output.Cancel(s.inquiryId)) }
                }
                // No buttons and a close that does nothing, so closing again changes nothing.
                Screen(R.string.pi2_creating_title, R.string.pi2_loading_body, null, true, null, null) {}
            }
        }
    }

    /**
     * The server's answer moves the inquiry to the step it asks for next; a refused capture keeps
     * the step, with the server's reason, so that the user takes it again.
     */
    private fun WorkflowAction<Props, ScreenRowHelper, Output>.Updater.onResult(step: ScreenRowHelper?, result: Result) {
        // Next moves to the server's next step, or ends with "Unsupported step" for an unknown
        // one. Refused keeps the step and shows the reason. Failed ends the workflow with the
        // step's inquiry id.
        state = when (result) {
            is Result.Next -> next(result.response, result.sessionToken)
                ?: return setOutput(Output.Error(result.response.data.id, "Unsupported step", null))
            is Result.Refused -> when (step) {
                is ScreenRowHelper.GovernmentIdStep -> step.copy(error = result.message, sending = null)
                is ScreenRowHelper.SelfieStep -> step.copy(error = result.message, sending = null)
                else -> return setOutput(Output.Error(null, result.message, null))
            }
            // No capture from any other state leaves the state as it was.
            Result.NoCapture -> when (step) {
                is ScreenRowHelper.GovernmentIdStep -> step.copy(sending = null)
                is ScreenRowHelper.SelfieStep -> step.copy(sending = null)
                else -> return
            }
            is Result.Failed -> return setOutput(Output.Error(inquiryIdOf(step), result.message, result.code))
        }
    }

    /**
     * Only the capture steps give an id; any other state, or a null step, gives null.
     */
    private fun inquiryIdOf(step: ScreenRowHelper?) = when (step) {
        is ScreenRowHelper.GovernmentIdStep -> step.inquiryId
        is ScreenRowHelper.SelfieStep -> step.inquiryId
        else -> null
    }

    /**
     * Complete keeps the server's status and fields, with an absent fields map read as empty; an
     * unknown step gives null.
     */
    private fun next(response: CheckInquiryResponse, sessionToken: String): ScreenRowHelper? {
        val id = response.data.id
        return when (val next = response.data.attributes.nextStep) {
            is NextStep.GovernmentId -> ScreenRowHelper.GovernmentIdStep(id, sessionToken, next)
            is NextStep.Selfie -> ScreenRowHelper.SelfieStep(id, sessionToken, next)
            is NextStep.Complete -> ScreenRowHelper.CompleteState(
                id, sessionToken, response.data.attributes.status, InquiryFields(response.data.attributes.fields.orEmpty()),
            )
            is NextStep.Unknown -> null
        }
    }

    /**
     * The inquiry is created first, and its id then opens a session for this device. Neither
     * failure is reported, because no session token exists yet.
     */
    private suspend fun create(props: Props): Result = call {
        val inquiryService = dependencies.inquiryService
        val created = inquiryService.createInquiry(
            CreateInquiryRequest(CreateInquiryRequest.Data(
                CreateInquiryRequest.Attributes(props.templateId, props.referenceId, props.fields)))
        )
        val inquiry = created.body() ?: return@call failure(created, null)
        val session = inquiryService.createInquirySession(
            CreateInquirySessionRequest(CreateInquirySessionRequest.Data(), CreateInquirySessionRequest.Meta(inquiry.data.id)),
            deviceIdProvider.getDeviceId(),
        )
        // A reply without a token value, even a successful one, counts as a failure.
        val token = session.body()?.meta?.value ?: return@call failure(session, null)
        // The token is kept with its Bearer prefix and passed as is to every later call.
        Result.Next(inquiry, "Bearer $token")
    }

    /**
     * The capture is named after the step and side and taken in landscape, and no capture means no
     * upload. A reply with a body moves on; a 422 becomes a refusal with the server's reason or
     * "Please try again."; any other reply fails and is reported with the session.
     */
    private suspend fun sendSide(step: ScreenRowHelper.GovernmentIdStep, side: String, source: Source): Result = call {
        val file = captures.capture(source, "${step.step.name}-$side", portrait = false) ?: return@call Result.NoCapture
        answer(step.sessionToken, governmentIdService.submitSide(
            step.sessionToken, step.inquiryId, step.step.idClass.toRequestBody(), side.toRequestBody(), file.part(),
        ))
    }

    /**
     * The selfie is taken in portrait and sent the same way as a side.
     */
    private suspend fun sendSelfie(step: ScreenRowHelper.SelfieStep, source: Source): Result = call {
        val file = captures.capture(source, step.step.name, portrait = true) ?: return@call Result.NoCapture
        answer(step.sessionToken, selfieService.submitSelfie(step.sessionToken, step.inquiryId, file.part()))
    }

    /** Checks the inquiry once a second until the server has decided on it; returns its status then. */
    private suspend fun poll(state: ScreenRowHelper.CompleteState): String {
        // The wait comes before each check, so the first check is a second in. A network error or
        // an undecided status just waits again, and only cancelling the worker stops the loop
        // early.
        while (true) {
            delay(1_000)
            val status = try {
                dependencies.inquiryService.checkInquiry(state.sessionToken, deviceIdProvider.getDeviceId(), state.inquiryId)
                    .body()?.data?.attributes?.status
            } catch (e: IOException) {
                null
            }
            if (status != null && status in decidedStatuses) return status
        }
    }

    /**
     * With no token, as after closing during creation, there is nothing to cancel.
     */
    private suspend fun cancel(sessionToken: String?) {
        if (sessionToken != null) {
            try {
                cancelSession(dependencies, sessionToken)
            } catch (e: IOException) {
                // The user has left either way; the server ends the session on its own.
            }
        }
    }

    /**
     * Each capture is sent as the multipart part "file", typed image/jpeg, under its own file
     * name.
     */
    private fun File.part() = MultipartBody.Part.createFormData("file", name, asRequestBody("image/jpeg".toMediaType()))

    /** A capture the server can't use comes back as 422 with its reason. */
    private suspend fun answer(sessionToken: String, response: Response<CheckInquiryResponse>): Result =
        response.body()?.let { Result.Next(it, sessionToken) }
            ?: if (response.code() == 422) Result.Refused(refusal(response) ?: "Please try again.") else failure(response, sessionToken)

    /** The server's refusal of an upload: the title of its first error. */
    private fun refusal(response: Response<*>): String? = try {
        // The error body is parsed as the upload error format; a missing body or an empty error
        // list gives null.
        response.errorBody()?.string()?.let {
            dependencies.moshi.adapter(GenericFileUploadErrorResponse::class.java).fromJson(it)
        }?.errors?.firstOrNull()?.title
    } catch (e: Exception) {
        // Any parse failure also gives null, so the caller falls back to its own text.
        null
    }

    /** A call the server refused ends the inquiry; where a session holds, the SDK reports it first. */
    private suspend fun failure(response: Response<*>, sessionToken: String?): Result {
        val error = response.toErrorInfo()
        // Only calls made with a session are reported; create's failures pass null.
        if (sessionToken != null) reportError(dependencies, sessionToken, error)
        // When the server gives no message, the network text is used.
        return Result.Failed(error.message ?: "There was a problem reaching the server.", error.code)
    }

    /**
     * Only IOException is caught, and it becomes a failure with no code; other exceptions pass on.
     */
    private inline fun call(block: () -> Result): Result = try {
        block()
    } catch (e: IOException) {
        Result.Failed("There was a problem reaching the server.", null)
    }
}

/** The statuses the server gives an inquiry once it has decided on it. */
private val decidedStatuses = setOf("approved", "declined", "failed")

/** Starts or stops the checks of a completed inquiry's status while it waits for the server's decision. */
internal fun applyPollingState(
    context: StatefulWorkflow<InquiryWorkflow.Props, ScreenRowHelper, InquiryWorkflow.Output, Any>.RenderContext,
    workflow: InquiryWorkflow,
    renderState: ScreenRowHelper,
    isPolling: Boolean,
) {
    // The action takes effect only if the state still equals the one rendered, so a call that
    // arrives after the state has moved on changes nothing. For example, an undecided
    // CompleteState with polling false and isPolling true sets polling, and the next render starts
    // the poll worker.
    context.actionSink.send(
        workflow.action {
            if (renderState is ScreenRowHelper.CompleteState && state == renderState) state = renderState.copy(polling = isPolling)
        }
    )
}
