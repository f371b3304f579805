/*
 * Computes progress-bar values for the listing questionnaire, either within the current section or
 * across all applicable sections. Which of the two getProgress returns is fixed by whether the
 * experiment's control arm is active. Section progress adds each earlier visible screen's
 * screenMaxProgress to the current screen's own partial progress, and absolute progress adds the
 * visible screen counts of earlier sections on top of that. A separate path counts only primary
 * question screens and feeds getRemainingStepsCount. Building the helper records the active
 * experiment arm as a user property on the logger.
 */
package com.gardarel.listings.questionnaire

import com.gardarel.logger.NeighborLogger
import com.gardarel.models.User
import com.gardarel.repositories.network.listing.LQState
import com.gardarel.utils.abtest.LCFProgressScaleExperiment

class LQProgressHelper(
    val logger: NeighborLogger,
    val progressScaleExperiment: LCFProgressScaleExperiment
) {
    /**
     * Read once at construction, so this instance keeps the same progress mode for its whole life.
     */
    private val showProgressPerSection = progressScaleExperiment.isControlArmActive

    /**
     * Tags the user with the arm's readable name so that later logged events can be split by arm.
     */
    init {
        logger.setUserProperty(
            progressScaleExperiment.userPropertyKey,
            progressScaleExperiment.getActiveArm().readableName
        )
    }

    /**
     * A screen found in no section gives (0, 0), so callers can see a maxProgress of zero.
     */
    data class ProgressData(val currentProgress: Int, val maxProgress: Int)

    fun getProgress(
        lqState: LQState,
        currentLQScreen: LQScreen,
        user: User,
        userAtTheLaunch: User,
    ): ProgressData {
        /**
         * The control arm shows progress within one section, and every other arm spans all
         * applicable sections.
         */
        return if (showProgressPerSection) {
            getSectionProgress(lqState, currentLQScreen, user)
        } else {
            getAbsoluteProgress(lqState, currentLQScreen, user, userAtTheLaunch)
        }
    }

    /**
     * Always counts primary question screens, whatever the experiment arm. For example, 3 done out
     * of 8 gives 5, and a screen outside the applicable sections gives 0.
     */
    fun getRemainingStepsCount(
        lqState: LQState,
        currentLQScreen: LQScreen,
        user: User,
        userAtTheLaunch: User,
    ): Int {
        val currentProgress = getAbsoluteQuestionOnlyProgress(
            lqState,
            currentLQScreen,
            user,
            userAtTheLaunch
        )

        return currentProgress.maxProgress - currentProgress.currentProgress
    }

    private fun getAbsoluteProgress(
        lqState: LQState,
        currentLQScreen: LQScreen,
        user: User,
        userAtTheLaunch: User
    ): ProgressData {
        // The profile section only counts when the account was not verified at launch
        val applicableSections = mutableListOf(
            LQSection.PropertyInfoSection,
            LQSection.CustomizeListingSection
        ).apply {
            if (!userAtTheLaunch.accountVerified()) add(LQSection.CompleteProfileSection)
        }

        // Sections left out of this list, such as ReviewAndPublish, fall through to the (0, 0)
        // branch.
        val currentSection = applicableSections.firstOrNull {
            it.screens.contains(currentLQScreen)
        }

        return if (currentSection != null) {
            val currentSectionIndex = applicableSections.indexOf(currentSection)
            // For example, on a CustomizeListingSection screen this is the number of visible
            // PropertyInfoSection screens, which is 9 when none are hidden.
            val sectionsBeforeProgressSum = applicableSections.subList(0, currentSectionIndex).sumOf {
                it.visibleScreens(lqState, user).size
            }

            val currentSectionProgress = getSectionProgress(lqState, currentLQScreen, user).currentProgress
            // The maximum counts every visible screen once, across all applicable sections, later
            // ones included.
            val allSectionsProgressSum = applicableSections.sumOf { section ->
                section.visibleScreens(lqState, user).size
            }

            ProgressData(sectionsBeforeProgressSum + currentSectionProgress, allSectionsProgressSum)
        } else {
            ProgressData(0, 0)
        }
    }

    private fun getAbsoluteQuestionOnlyProgress(
        lqState: LQState,
        currentLQScreen: LQScreen,
        user: User,
        userAtTheLaunch: User
    ): ProgressData {
        // Same section choice as getAbsoluteProgress, so the two totals cover the same sections.
        val applicableSections = mutableListOf(
            LQSection.PropertyInfoSection,
            LQSection.CustomizeListingSection
        ).apply {
            if (!userAtTheLaunch.accountVerified()) add(LQSection.CompleteProfileSection)
        }

        val currentSection = applicableSections.firstOrNull {
            it.screens.contains(currentLQScreen)
        }

        return if (currentSection != null) {
            val currentSectionIndex = applicableSections.indexOf(currentSection)
            // Only screens whose isPrimaryQuestionScreen flag is true are counted, here and in the
            // total below.
            val sectionsBeforeProgressSum =
                applicableSections.subList(0, currentSectionIndex).sumOf { section ->
                    section.visibleScreens(lqState, user).count { lqScreen ->
                        lqScreen.isPrimaryQuestionScreen == true
                    }
                }

            val currentSectionProgress =
                getQuestionOnlySectionProgress(lqState, currentLQScreen, user).currentProgress

            val allSectionsProgressSum = applicableSections.sumOf { section ->
                section.visibleScreens(lqState, user).count { lqScreen ->
                    lqScreen.isPrimaryQuestionScreen == true
                }
            }

            ProgressData(sectionsBeforeProgressSum + currentSectionProgress, allSectionsProgressSum)
        } else {
            ProgressData(0, 0)
        }
    }

    fun getSectionProgress(lqState: LQState, currentLQScreen: LQScreen, user: User): ProgressData {
        var currentProgress = 0
        val currentSection = allLQSections.firstOrNull {
            it.screens.contains(currentLQScreen)
        } ?: return ProgressData(currentProgress, maxProgress = 0)

        val visibleScreens = currentSection.visibleScreens(lqState, user)
        val sectionScreenCount = visibleScreens.size
        val maxProgress = sectionScreenCount
        val currentScreenIndex = visibleScreens.indexOf(currentLQScreen)
        // indexOf gives -1 when the current screen is hidden in this state, and coerceIn turns
        // that into 0, so no earlier screens are counted.
        val screensBefore = visibleScreens.subList(0, currentScreenIndex.coerceIn(0, sectionScreenCount))

        for (section in screensBefore) {
            // The loop variable is a screen, and adding screenMaxProgress lets a screen with
            // several steps weigh more than one.
            currentProgress += section.screenMaxProgress
        }

        // The current screen's own partial progress is added on top of the earlier screens.
        currentProgress += currentLQScreen.currentProgress(lqState, user)

        return ProgressData(currentProgress, maxProgress)
    }

    fun getQuestionOnlySectionProgress(
        lqState: LQState,
        currentLQScreen: LQScreen,
        user: User
    ): ProgressData {
        var currentProgress = 0
        var maxProgress = 0

        allLQSections.firstOrNull {
            it.screens.contains(currentLQScreen)
        }?.let { section ->
            val visibleScreens = section.visibleScreens(lqState, user)
            val visibleScreensFiltered = visibleScreens.filter { lqScreen ->
                lqScreen.isPrimaryQuestionScreen == true
            }

            // A section without primary question screens returns (0, 0).
            if (visibleScreensFiltered.isNotEmpty()) {
                val visibleMaxProgress = visibleScreensFiltered.size
                // If the current screen is hidden, this is -1 + 1 = 0, the sublist is empty, and
                // the first primary screen is used below.
                val maxProgressScreennIndex = visibleScreens.indexOf(currentLQScreen) + 1
                val maxProgressScreens = visibleScreens.subList(0, maxProgressScreennIndex)
                // Last primary question screen up to the current one, or the first one if none precedes it
                val maxProgressScreenFiltered = maxProgressScreens.lastOrNull { lqScreen ->
                    lqScreen.isPrimaryQuestionScreen == true
                } ?: visibleScreensFiltered.first()

                // The index of that screen in the filtered list equals the number of primary
                // screens before it. For example, with visible [A*, B, C*, D], where * marks
                // primary, the current screen D maps to C, which has index 1, so one is counted.
                val rangeOfProgress =
                    maxProgressScreenFiltered.let(visibleScreensFiltered::indexOf)
                        .coerceIn(0, visibleMaxProgress)
                val screensBefore = visibleScreensFiltered.subList(0, rangeOfProgress)

                currentProgress = screensBefore.size
                maxProgress = visibleScreensFiltered.size

                // Added even when the current screen is not itself a primary question screen.
                currentProgress += currentLQScreen.currentProgress(lqState, user)
            }
        }

        return ProgressData(currentProgress, maxProgress)
    }
}
