/*
 * Serializable filter option with a value, a label, an optional short label and icons, and a
 * selected flag, with value-based equality and hashing over all six fields.
 */
package response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * short_label and bigger_icon are the JSON keys for shortLabel and biggerIcon; the other keys
 * match the property names.
 */
@Serializable
@SerialName("nl.syrirel.remote.lesson.response.FilterCategoryResponse")
internal class FilterCategoryResponse(
    val value: String,
    val label: String,
    @SerialName("short_label")
    val shortLabel: String?,
    val selected: Boolean,
    val icon: String?,
    @SerialName("bigger_icon")
    val biggerIcon: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FilterCategoryResponse) {
            return false
        }
        return value == other.value && label == other.label && shortLabel == other.shortLabel && selected == other.selected && icon == other.icon && biggerIcon == other.biggerIcon
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, using 0 for a
     * null optional so that equal objects with nulls still hash alike.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (shortLabel?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (biggerIcon?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "FilterCategoryResponse(value=$value, label=$label, shortLabel=$shortLabel, selected=$selected, icon=$icon, biggerIcon=$biggerIcon)"
}
