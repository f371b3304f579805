/*
 * Activity that explains how the referral program works. Dependencies are injected before the
 * screen is built. The payout text is chosen by whether the remote-config referral experiment is
 * outside its control arm. The rules button opens a rules-and-conditions URL in a custom Chrome
 * tab.
 */
package com.gardarel.referral.howitworks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.gardarel.appcoordination.AppCoordination
import com.gardarel.models.AppConfig
import com.gardarel.neighborutils.NeighborURLHelper
import com.gardarel.referral.R
import com.gardarel.referral.databinding.ActivityHowItWorksBinding
import com.gardarel.utils.abtest.RemoteConfigRepository
import dagger.android.AndroidInjection
import javax.inject.Inject

class HowItWorksActivity : AppCompatActivity() {

    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var appCoordinator: AppCoordination
    @Inject lateinit var appConfig: AppConfig
    @Inject lateinit var urlHelper: NeighborURLHelper

    /**
     * Lazy, so the remote config is first read after injection has filled the lateinit field;
     * reading it earlier would throw. It is true whenever the control arm is not active.
     */
    val showReferral300 by
        lazy { !remoteConfigRepository.getReferral300Experiment().isControlArmActive() }

    lateinit var binding: ActivityHowItWorksBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before setupViews, which read the injected
        // fields.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityHowItWorksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An empty title leaves the action bar showing only the up arrow.
        title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_left_bold)

        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The up arrow simply finishes this activity and returns to whatever screen launched
            // it.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun setupViews() {
        val getPaidText: TextView = findViewById(R.id.get_paid_body)
        getPaidText.text =
            if (showReferral300) {
                getString(R.string.get_paid_details_300)
            } else {
                // The format argument 50 is inserted into the non-experiment string.
                getString(R.string.get_paid_details, 50)
            }

        findViewById<MaterialButton>(R.id.rules_and_conditions_button)
            .setOnClickListener {
                // The URL is fetched on each click, not cached when the screen is set up.
                appCoordinator.openCustomChromeTab(this, urlHelper.getReferralRulesAndConditionsUrl())
            }
    }

    companion object {
        /**
         * Builds an explicit intent so callers can start this screen without naming the class.
         */
        fun intent(context: Context) = Intent(context, HowItWorksActivity::class.java)
    }
}
