/*
 * Builds the profile header model: a display name, the email and a warning icon picked from email
 * status; a null profile gives null.
 */
package app.profile

import membership.user.EmailStatus
import membership.user.UserProfile
import ui.profile.model.UserProfileUIModel

class UserProfileUiMapper(
    private val iconSource: ProfileIconSource,
) {
    fun toUIModel(profile: UserProfile?): UserProfileUIModel? {
        return profile?.let { userProfile ->
            val icon = when (userProfile.email?.status) {
                EmailStatus.Blank, EmailStatus.MustSet -> iconSource.getBlankIcon()
                EmailStatus.ShouldConfirm, EmailStatus.MustConfirm -> iconSource.getPartialIcon()
                EmailStatus.NotUnique, EmailStatus.MustUniquify -> iconSource.getActiveIcon()
                else -> null
            }
            // With first name A, prefix B and surname C, the name is "A B C"; a null or blank
            // prefix gives "A C".
            val mapName =
                if (userProfile.namePrefix.isNullOrBlank()) {
                    userProfile.firstName + " " + userProfile.surname
                } else {
                    val format = " "
                    userProfile.firstName +
                            format + userProfile.namePrefix +
                            format + userProfile.surname
                }
            UserProfileUIModel(
                name = mapName,
                email = userProfile.email?.value,
                emailWarning = icon,
                showEmailWarning = icon != null,
                url = userProfile.email?.url
            )
        }
    }
}
