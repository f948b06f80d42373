/*
 * Builds a ProfileSection from a row's type, title and ordering index, as
 * ProfileSectionQueries.select reads them.
 */
package app.profile2

import app.club.model.ProfileSection

internal class ProfileOptionMapper : (String, String, Long) -> ProfileSection {
  override fun invoke(
    type: String,
    title: String,
    orderingIndex: Long
  ): ProfileSection = ProfileSection(orderingIndex = orderingIndex, type = type, title = title)
}
