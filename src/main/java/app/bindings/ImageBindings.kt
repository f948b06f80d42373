/*
 * Loads URL images into ImageViews with Glide, either from the android:src binding attribute or
 * from direct loadImage calls. loadImage clears any pending request on the view and builds a
 * request shaped by the configuration's animation, transformation and transition flags. It then
 * applies a timeout and attaches a listener that forwards failures and successes to the optional
 * callbacks before the image goes into the view.
 */
@file:JvmName("ImageBindings")

package app.bindings

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.imageloader.ImageLoaderConfiguration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

/**
 * Shared by setSrc and used as loadImage's default, so binding loads and plain calls behave alike
 * unless a configuration is passed.
 */
val defaultConfig = ImageLoaderConfiguration()

@BindingAdapter(value = ["android:src"])
fun ImageView.setSrc(url: String?) {
    // A null URL leaves the view as it is: no request is cleared or started.
    if (url == null) {
        return
    }

    loadImage(url, null, null, defaultConfig)
}

fun ImageView.loadImage(
    url: String,
    onLoadFailed: ((GlideException?, Any?, Target<Drawable>?, Boolean) -> Unit)? = null,
    onResourceReady: ((Drawable?, Any?, Target<Drawable>?, DataSource?, Boolean) -> Unit)? = null,
    configuration: ImageLoaderConfiguration = defaultConfig,
) {
    // Without a context nothing is cleared or loaded.
    context?.let { context ->

        // Cancel current Loading if any...
        Glide.with(context).clear(this)

        var manager = Glide.with(context).load(url)

        if (!configuration.isImageAnimated) {
            manager = manager.set(GifOptions.DISABLE_ANIMATION, true)
        }

        if (!configuration.isImageTransformed) {
            manager = manager.dontTransform()
        }

        // Disabling transitions takes precedence over any transitionFactory; with transitions
        // enabled and no factory, no transition is set on the request.
        if (!configuration.isTransitionEnabled) {
            manager = manager.transition(DrawableTransitionOptions().dontTransition())
        } else if (configuration.transitionFactory != null) {
            manager = manager.transition(DrawableTransitionOptions.with(configuration.transitionFactory))
        }

        // Glide takes the timeout in milliseconds, so 60000 is 60 seconds.
        manager.apply(RequestOptions.timeoutOf(60000))
            .listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        onLoadFailed?.invoke(e, model, target, isFirstResource)
                        // Returning false lets Glide continue its own failure handling, such as
                        // showing an error placeholder.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        onResourceReady?.invoke(
                            resource,
                            model,
                            target,
                            dataSource,
                            isFirstResource
                        )
                        return false
                    }
                }
            )
            .into(this)
    }
}
