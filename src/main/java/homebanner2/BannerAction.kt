/*
 * Three banner actions, each a singleton carrying no data.
 */
package homebanner2

sealed class BannerAction {
    data object OpenYangaDetails : BannerAction()
    data object OpenEvriBex : BannerAction()

    data object OpenOutOfContract : BannerAction()
}
