/*
 * Immutable venue summary that overrides hashCode and toString but keeps the generated equals over
 * the same seven fields.
 */
package app.club.model

data class VenueDetail(
    val isOpen: Long,
    val id: String,
    val name: String,
    val imageUrl: String,
    val currentStatus: String,
    val utilizationNow: String?,
    val openTime: String
) {
    // Hash order follows the column order (id first), not the constructor order
    override fun hashCode(): Int {
        // Folds in every field that the generated equals compares, so equal objects still get
        // equal hashes, and a null utilizationNow contributes 0.
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + imageUrl.hashCode()
        result = result * 31 + isOpen.hashCode()
        result = result * 31 + currentStatus.hashCode()
        result = result * 31 + (utilizationNow?.hashCode() ?: 0)
        result = result * 31 + openTime.hashCode()
        return result
    }

    override fun toString(): String =
        "Venue_detail(id=$id, name=$name, imageUrl=$imageUrl, isOpen=$isOpen, " +
            "currentStatus=$currentStatus, utilizationNow=$utilizationNow, openTime=$openTime)"
}
