/*
 * Holds the welcome text as prefix, time slot and suffix, plus optional award, lanvoVik label,
 * elroRen, streak and average parts; withWelcomeSuffix swaps only the suffix.
 */
package performance.ui

import androidx.compose.runtime.Immutable

@Immutable
data class UserPerformanceUIModel(
    val welcomePrefix: String,
    val timeSlot: String,
    val welcomeSuffix: String,
    val awardImageUrl: String?,
    val numberOfLanvoVikLabel: String?,
    val elroRen: ElroRenUIModel?,
    val overallStreak: OverallStreakUIModel?,
    val average: PerformanceMetricUIModel?,
    val isGuestUser: Boolean,
) {
    companion object {
        /**
         * Works like uiModel.copy(welcomeSuffix = suffix) and leaves uiModel unchanged; any field
         * added to the class must also be passed here, or the call may not compile.
         */
        fun withWelcomeSuffix(uiModel: UserPerformanceUIModel, suffix: String): UserPerformanceUIModel {
            return UserPerformanceUIModel(
                welcomePrefix = uiModel.welcomePrefix,
                timeSlot = uiModel.timeSlot,
                welcomeSuffix = suffix,
                awardImageUrl = uiModel.awardImageUrl,
                numberOfLanvoVikLabel = uiModel.numberOfLanvoVikLabel,
                elroRen = uiModel.elroRen,
                overallStreak = uiModel.overallStreak,
                average = uiModel.average,
                isGuestUser = uiModel.isGuestUser,
            )
        }
    }
}
