package nl.syrirel.presentation.explore.me.model

import java.io.Serializable

/**
 * A main training category on the explore screen. Serializable, as the category overview gets it
 * in its arguments ("mainCategoryExtra").
 */
data class MainCategoryUIModel(
    val id: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val iconUrl: String,
) : Serializable
