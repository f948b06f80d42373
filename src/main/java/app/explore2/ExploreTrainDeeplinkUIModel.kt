/*
 * One deep link entry; only id is nullable, the rest required.
 */
package app.explore2

public data class ExploreTrainDeeplinkUIModel(public final val id: String?, public final val title: String, public final val description: String, public final val type: DeeplinkType) {
}
