package nl.syrirel.presentation.explore.me.model

import java.io.Serializable

/**
 * A partner programme as the explore screens list it. Serializable, as the programme details get
 * it in their arguments.
 */
data class JaldaNiaProgramUIModel(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val category: String,
    val muscleGroups: List<String>,
    val equipments: List<String>,
) : Serializable
