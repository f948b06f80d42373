/*
 * Describes one activity for display, and can be serialized whole.
 */
package app.activity

import app.filter2.ActivityLevel
import java.io.Serializable

/**
 * Proficiency defaults to BEGINNER and both lists default to empty; category may be null, but
 * subCategory may not.
 */
data class ActivityDetails(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: String,
    val category: ActivityCategory?,
    val subCategory: SubCategory,
    val proficiency: ActivityLevel = ActivityLevel.BEGINNER,
    val machines: List<String> = listOf(),
    val equipment: List<String> = listOf()
): Serializable
