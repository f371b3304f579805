/*
 * Hosts an inquiry workflow. The start intent's theme, environment, template, reference id and
 * prefill fields set up the network services and the props. The workflow's renderings are shown in
 * a WorkflowLayout, and its output becomes the activity's result just before it finishes. Captures
 * for the workflow come from the host camera or from a content picker.
 */
@file:OptIn(WorkflowUiExperimentalApi::class)

package com.jalrador.sdk2.inquiry.internal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.network.providers.GovernmentIdServiceProvider
import app.network.providers.InquiryServiceProvider
import app.network.providers.SelfieServiceProvider
import com.jalrador.sdk.inquiry.internal.InquiryIntentKeys
import com.jalrador.sdk.inquiry.internal.InquiryIntentKeys.Status
import com.jalrador.sdk2.camera.HostCamera
import com.jalrador.sdk2.inquiry.Environment
import com.jalrador.sdk2.inquiry.internal.ScreenRowHelper.Source
import com.jalrador.sdk2.inquiry.network.NetworkModule
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.WorkflowLayout
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi
import com.squareup.workflow1.ui.renderWorkflowIn
import device.DeviceIdProvider
import inquiry.InquiryDependencies
import java.io.File
import kotlinx.coroutines.CompletableDeferred

/**
 * The SDK's screen: runs [InquiryWorkflow] for the inquiry its start intent names and hands the
 * outcome back as its result, under the keys that [com.jalrador.sdk2.inquiry.Inquiry] reads.
 */
class InquiryActivity : AppCompatActivity() {

    /**
     * The deferred of the pick now underway; each file capture replaces it, and the picker
     * callback completes it.
     */
    private var picked: CompletableDeferred<Uri?>? = null
    /**
     * Registered at construction, before the activity starts, as the result API requires; a
     * cancelled pick delivers null.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.GetContent()) { picked?.complete(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate; 0 means no theme was given, so the
        // default stays.
        intent.getIntExtra(InquiryIntentKeys.THEME, 0).takeIf { it != 0 }?.let(::setTheme)
        super.onCreate(savedInstanceState)
        // A missing environment means PRODUCTION; a name outside the enum makes valueOf throw.
        val network = NetworkModule(Environment.valueOf(intent.getStringExtra(InquiryIntentKeys.ENVIRONMENT) ?: "PRODUCTION"))
        val retrofit = { network.retrofit }
        val workflow = InquiryWorkflow(
            InquiryDependencies(InquiryServiceProvider(network, retrofit).get(), network.moshi),
            GovernmentIdServiceProvider(network, retrofit).get(),
            SelfieServiceProvider(network, retrofit).get(),
            DeviceIdProvider(this),
            ::capture,
        )
        // Fields arrive as the serializable HashMap that Inquiry puts in the intent; anything else
        // is read as no fields.
        @Suppress("UNCHECKED_CAST")
        val props = InquiryWorkflow.Props(
            intent.getStringExtra(InquiryIntentKeys.TEMPLATE_ID).orEmpty(),
            intent.getStringExtra(InquiryIntentKeys.REFERENCE_ID),
            (intent.getSerializableExtra(InquiryIntentKeys.FIELDS_MAP) as? Map<String, Any>).orEmpty(),
        )
        // The workflow runs in lifecycleScope, so it stops when the activity is destroyed.
        val renderings = renderWorkflowIn(workflow, lifecycleScope, props, onOutput = ::finishWith)
        setContentView(WorkflowLayout(this).apply { start(lifecycle, renderings, ViewRegistry(InquiryScreenRunner, InquiryCompleteRunner)) })
    }

    private suspend fun capture(source: Source, name: String, portrait: Boolean): File? {
        // Each capture gets its own cache file, named with the given name plus the current time in
        // milliseconds.
        val file = File(cacheDir, "$name-${System.currentTimeMillis()}.jpg")
        if (source == Source.Camera) return HostCamera.takePicture(file, portrait)
        // Stored before launch so that the picker callback can complete it.
        val done = CompletableDeferred<Uri?>().also { picked = it }
        picker.launch("image/*")
        val uri = done.await() ?: return null
        // Copies the picked content into the cache file; a uri that cannot be opened gives null.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
        return file
    }

    private fun finishWith(output: InquiryWorkflow.Output) {
        // Any Complete status other than failed or declined, such as approved, counts as success;
        // an Error without an HTTP code counts as a network error.
        val (inquiryId, status) = when (output) {
            is InquiryWorkflow.Output.Complete ->
                output.inquiryId to if (output.status == "failed" || output.status == "declined") Status.INQUIRY_FAILED else Status.INQUIRY_SUCCESS
            is InquiryWorkflow.Output.Cancel -> output.inquiryId to Status.INQUIRY_CANCELED
            is InquiryWorkflow.Output.Error ->
                output.inquiryId to if (output.code == null) Status.INQUIRY_NETWORK_ERROR else Status.INQUIRY_UNKNOWN_ERROR
        }
        // The code is always RESULT_OK; Inquiry.onActivityResult reads the extras, not the code.
        setResult(RESULT_OK, Intent().putExtra(InquiryIntentKeys.INQUIRY_ID, inquiryId)
            .putExtra(InquiryIntentKeys.PERSONA_ACTIVITY_RESULT, status))
        finish()
    }
}
