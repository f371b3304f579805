/*
 * Defines every kind of row in the profile tab as variants of one sealed type. Each variant
 * carries only data: header data, heading string resources, flags, callbacks or footer values.
 * Each clickable row fixes its icon, title, corner style and chevron flag. Its click lambda
 * forwards to one method of the ProfileTabInterface passed to its constructor.
 */
package com.gardarel.profile.tab

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gardarel.Environment
import com.gardarel.models.AppConfig
import com.gardarel.profile.R
import com.gardarel.utils.ui.epoxy.CornerConfiguration

/**
 * Because the hierarchy is sealed, a `when` over ProfileTabItem can cover every variant without an
 * else branch.
 */
sealed class ProfileTabItem {
    /**
     * Objects carry no data and compare by identity, so a list may repeat this one instance
     * wherever a gap is needed.
     */
    object BlankSpace : ProfileTabItem()
    object Divider : ProfileTabItem()

    // Headers
    data class Header(val data: ProfileTabHeaderData) : ProfileTabItem()

    // Text Headings
    sealed class Heading(@StringRes val title: Int) : ProfileTabItem() {
        /**
         * Each heading object passes a fixed string resource up to Heading's title, so headings
         * differ only by that id.
         */
        object Hosting : Heading(R.string.hosting)
        object Rental : Heading(R.string.renting)
        object AccountSettings : Heading(R.string.account_settings)
        object Support : Heading(R.string.support)
    }

    /**
     * Being a data class, two prompts are equal exactly when their showReferral300 flags match.
     */
    data class ReferralPrompt(val showReferral300: Boolean) : ProfileTabItem()
    /**
     * Lambdas do not override equals, so two VerifyEmail items with the same text but separately
     * created functions compare unequal. This is also true of VerifyAccount.
     */
    data class VerifyEmail(@StringRes val data: Int, val function: () -> Unit) : ProfileTabItem()
    data class VerifyAccount(@StringRes val data: Int, val function: () -> Unit) : ProfileTabItem()

    // Clickables
    sealed class ClickableRow(
        @DrawableRes val icon: Int?,
        @StringRes val title: Int,
        val function: () -> Unit,
        val cornerConfiguration: CornerConfiguration = CornerConfiguration.Square,
        val showChevron: Boolean = true,
    ) : ProfileTabItem() {

        /**
         * The lambda only captures profileTabInterface, so onRoleSwitchClicked runs each time the
         * row's function is invoked, not when the row is built. This is the only row that also
         * exposes its title as the public text property. It hides the chevron and uses Bottom
         * corners.
         */
        class SwitchActiveRole(
            @StringRes
            val text: Int,
            profileTabInterface: ProfileTabInterface
        ) : ClickableRow(
            R.drawable.ic_arrows_up_down,
            text,
            { profileTabInterface.onRoleSwitchClicked() },
            showChevron = false,
            cornerConfiguration = CornerConfiguration.Bottom
        )

        /**
         * Only three arguments are passed, so this row takes the defaults: Square corners with the
         * chevron shown. HostPayout, PrivateProfile and Payment do the same.
         */
        class NotificationSettings(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_bell,
            R.string.notifications_settings,
            { profileTabInterface.onNotificationsClicked() },
        )

        class HostPayout(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_dollar_sign_square,
            R.string.host_payout,
            { profileTabInterface.openPayouts() },
        )

        class ListYourSpace(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_home_plus_circle,
            R.string.become_a_host,
            { profileTabInterface.createListing() },
            cornerConfiguration = CornerConfiguration.Full
        )

        class Theme(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_moon,
            R.string.theme,
            { profileTabInterface.onThemeClicked() },
            cornerConfiguration = CornerConfiguration.Full
        )

        /**
         * A null icon means this row carries no drawable id. PrivateProfile, Support and Legal do
         * the same.
         */
        class PublicProfile(profileTabInterface: ProfileTabInterface) : ClickableRow(
            null,
            R.string.public_information,
            { profileTabInterface.onPublicInformationClicked() },
            cornerConfiguration = CornerConfiguration.Top,
        )

        class PrivateProfile(profileTabInterface: ProfileTabInterface) : ClickableRow(
            null,
            R.string.private_information,
            { profileTabInterface.onPrivateInformationClicked() },
        )

        class Payment(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_credit_card_green,
            R.string.payments,
            { profileTabInterface.openPayments() },
        )

        class Support(profileTabInterface: ProfileTabInterface) : ClickableRow(
            null,
            R.string.needHelp,
            { profileTabInterface.onGetHelpClicked() },
            cornerConfiguration = CornerConfiguration.Top,
        )

        class Legal(profileTabInterface: ProfileTabInterface) : ClickableRow(
            null,
            R.string.trust_and_safety,
            { profileTabInterface.onTrustAndSafetyClicked() },
            cornerConfiguration = CornerConfiguration.Bottom,
        )

        class SignInCreateAccount(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_profile,
            R.string.sign_in_create_account,
            { profileTabInterface.onSignInCreateAccountClicked() },
            cornerConfiguration = CornerConfiguration.Full
        )

        /**
         * Besides SwitchActiveRole, this is the only row with showChevron set to false.
         */
        class Logout(profileTabInterface: ProfileTabInterface) : ClickableRow(
            null,
            R.string.logout,
            { profileTabInterface.onLogoutClicked() },
            cornerConfiguration = CornerConfiguration.Full,
            showChevron = false
        )

        class FindStorage(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_magnifying_glass,
            R.string.findStorage,
            { profileTabInterface.onFindStorage() },
            cornerConfiguration = CornerConfiguration.Full,
        )

        /**
         * ClickableRow subclasses are plain classes, so every new instance compares unequal to
         * earlier ones, even with identical arguments.
         */
        class DebugOptions(profileTabInterface: ProfileTabInterface) : ClickableRow(
            R.drawable.ic_debug,
            R.string.debug_options,
            { profileTabInterface.onDebugOptionsClicked() },
            cornerConfiguration = CornerConfiguration.Full,
        )
    }

    /**
     * Equality covers all four fields. The connection text and user id may be null.
     */
    data class Footer(
        val appConfig: AppConfig,
        val environment: Environment,
        val firebaseConnectionText: String?,
        val userId: Int?,
    ) : ProfileTabItem()
}
