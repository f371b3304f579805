/*
 * Plays an education video. onCreate injects, inflates the layout, and hands the video view's
 * prepared, info and completion callbacks and the root's click to listener objects built around
 * this activity. It then fills the Compose view, observes the view model's events and starts the
 * video. Those listeners and the Compose content receive the activity, so they can reach its
 * public view model and fields.
 */
package com.gardarel.profile.garrevik.videoplayer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.Logger
import app.education.video.CompletionListener
import app.education.video.EducationVideoViewModel
import app.education.video.EventHandler
import app.education.video.InfoListener
import app.education.video.PreparedListener
import app.education.video.VideoStateContent
import app.education.video.ViewModelFactory
import app.review.UserPreferences
import app.ui.bridge.DebugActionClickListener
import com.gardarel.js.databinding.ActivityEducationVideoBinding
import com.gardarel.repositories.network.user.UserRepository
import dagger.android.AndroidInjection

class EducationVideoActivity : AppCompatActivity() {

    lateinit var store: UserPreferences

    lateinit var userRepository: UserRepository

    lateinit var logger: Logger

    lateinit var binding: ActivityEducationVideoBinding

    /**
     * Built on first access, through a factory given this activity; ViewModelProvider keeps one
     * instance per activity store, so the same instance survives a configuration change.
     */
    val viewModel: EducationVideoViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(EducationVideoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityEducationVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.videoView.setOnPreparedListener(PreparedListener(this))
        binding.videoView.setOnInfoListener(InfoListener(this))
        binding.videoView.setOnCompletionListener(CompletionListener(this))
        // A tap outside the controls shows or hides them.
        binding.root.setOnClickListener(DebugActionClickListener(this, 1))
        binding.composeView.setContent { VideoStateContent(this)() }

        viewModel.events.observe(this, EventHandler(this))
        viewModel.startVideo()
    }
}
