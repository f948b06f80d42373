/*
 * Closed set of banner variants; exhaustive when expressions must handle all three.
 */
package app.banner2

import membership.user.UserProfile

sealed class Banner {

  data object EvriBexBanner : Banner()

  data class OutOfContractBanner(
    val userProfile: UserProfile
  ) : Banner()

  data class YangaBanner(
    val isDismissible: Boolean
  ) : Banner()
}
