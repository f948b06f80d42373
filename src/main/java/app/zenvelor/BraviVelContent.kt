package app.zenvelor

/** What a training tile shows, whether it stands for a workout or a video. */
interface BraviVelContent {
    val id: String
    val title: String
    val imageUrl: String
    val duration: String
    val proficiency: String
    val isFavorite: Boolean
}
