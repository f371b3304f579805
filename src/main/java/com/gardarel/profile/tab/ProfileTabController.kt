/*
 * Turns a list of ProfileTabRow values into Epoxy models for the profile tab, called with the list
 * passed to the controller's setData. Each row maps to one model, or to a model plus a divider for
 * headers and verification rows. Model ids come from stable fields where rows have them and from
 * list position otherwise.
 */
package com.gardarel.profile.tab

import app.analytics.Logger
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.gardarel.js.R
import profile.AccountVerificationModel
import profile.FooterModel
import profile.ProfileHeaderEpoxyModel
import profile.ProfileTabHeaderData
import profile.ProfileTabInterface
import profile.SectionHeaderModel
import ui.epoxy.BlankSpaceModel
import ui.DividerBinder
import ui.epoxy.HorizontalDividerEpoxyModel

/**
 * The [TypedEpoxyController] used to build the list of views for
 * the profile tab.
 */
class ProfileTabController(
    private val context: Context,
    private val profileTabInterface: ProfileTabInterface,
    private val logger: Logger,
) : TypedEpoxyController<List<ProfileTabRow>>() {

  /**
   * Blank spaces and dividers use their position as id, so inserting a row above them changes
   * their ids and Epoxy treats them as new models.
   */
  override fun buildModels(data: List<ProfileTabRow>) {
    data.forEachIndexed { index, row ->
      when (row) {
        is ProfileTabRow.VerificationRow -> {
          // Both verification row kinds share one helper, so each is keyed by its text resource
          // id.
          addVerificationRow(row.verificationRowTextResId, row.onVerifySelected)
        }
        is ProfileTabRow.VerificationCta -> {
          addVerificationRow(row.verificationRowTextResId, row.onVerifySelected)
        }
        is ProfileTabRow.HeaderRow -> {
          addHeader(row.headerData)
        }
        is ProfileTabRow.FooterData -> {
          addFooter(row)
        }
        is ProfileTabRow.HeadingRow -> {
          addHeading(row.heading)
        }
        is ProfileTabRow.ProfileTabOption -> {
          addClickableRow(row)
        }
        ProfileTabRow.BlankSpace -> {
          addBlankSpace(index)
        }
        is ProfileTabRow.Divider -> {
          addInternal(HorizontalDividerEpoxyModel(
              R.color.gray_10_dynamic,
              DividerBinder()
          ).apply { id(index) })
        }
      }
    }
  }

  private fun addBlankSpace(index: Int) {
    BlankSpaceModel().id(index).addTo(this)
  }

  private fun addClickableRow(item: ProfileTabRow.ProfileTabOption) {
    ProfileTabOptionEpoxyModel(item).id(item.id).addTo(this)
  }

  /**
   * The fixed ids "header" and "dividerHeader" mean the list can hold only one HeaderRow.
   */
  private fun addHeader(data: ProfileTabHeaderData) {
    addInternal(ProfileHeaderEpoxyModel(
        data,
        profileTabInterface,
        logger)
        .id("header"))

    addInternal(HorizontalDividerEpoxyModel()
        .id("dividerHeader"))
  }

  private fun addHeading(heading: Int) {
    // The string resource id doubles as the model id, so each heading should appear once.
    SectionHeaderModel(heading).id(heading).addTo(this)

  }

  private fun addVerificationRow(verificationTextResId: Int, function: () -> Unit) {
    addInternal(AccountVerificationModel(verificationTextResId, function)
        .id(verificationTextResId))

    // A string id keeps the divider distinct from the row's int id; resource 42 yields ids 42 and
    // "verificationDivider42".
    addInternal(HorizontalDividerEpoxyModel()
        .id("verificationDivider$verificationTextResId"))
  }

  private fun addFooter(footerData: ProfileTabRow.FooterData) {
    // Build details come from appInfo, while the branch name is read from a string resource
    // through the context; the environment is shown by its name.
    addInternal(FooterModel(
      footerData.appInfo.versionName,
      footerData.appInfo.versionCode,
      context.getString(R.string.gitBranch),
      footerData.appInfo.isDebug,
      footerData.appInfo.buildType,
      footerData.badgeResId,
      footerData.environment.name,
      footerData.userId,
      footerData.onFooterClicked)
        .id("footer"))
  }
}
