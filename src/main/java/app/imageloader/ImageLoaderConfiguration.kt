package app.imageloader

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.TransitionFactory

/**
 * ImageLoader configuration override
 * */
data class ImageLoaderConfiguration(
    val isImageAnimated: Boolean = true,
    val isImageTransformed: Boolean = true,
    val isTransitionEnabled: Boolean = true,
    val transitionFactory: TransitionFactory<Drawable>? = null,
)
