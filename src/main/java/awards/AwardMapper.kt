/*
 * Copies a domain Award's fields one to one into an AwardUIModel, its imageUrl becoming image.
 */
package awards

import app.awards2.Award
import app.invoice.ui2.AwardUIModel

class AwardMapper {
    fun toUiModel(award: Award): AwardUIModel = AwardUIModel(
        uuid = award.uuid,
        name = award.name,
        image = award.imageUrl,
        title = award.title,
        description = award.description
    )
}
