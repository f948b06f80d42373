/*
 * Applies a video's favourite mark: true adds the video to favourites, false removes it.
 */
package app.explore.video

import app.zenvelor.BraviVelItem.BraviVelUIModel

suspend fun BraviVelListViewModel.likeBraviVel(params: BraviVelUIModel) {
    val video = params.video
    if (params.isFavorite) {
        likeLesson.addFavorite(video)
    } else {
        unlikeLesson.removeFavorite(video)
    }
}
