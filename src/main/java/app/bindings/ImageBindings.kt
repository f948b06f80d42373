package app.bindings

import C0.g
import D0.i
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import app.imageloader.ImageLoaderConfiguration
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.GlideException

/**
 * One shared default configuration serves every android:src binding.
 */
private val defaultConfig = ImageLoaderConfiguration()

@BindingAdapter(value = ["android:src"])
fun ImageView.setSrc(url: String?) {
    // A null URL returns early, leaving the current image and any pending load untouched.
    if (url == null) {
        return
    }

    loadImage(url, null, null, defaultConfig)
}

/**
 * Applies an option only for each configuration feature that is switched off; both callbacks may
 * be null.
 */
fun ImageView.loadImage(
    url: String,
    onLoadFailed: ((GlideException?, Any?, i<Drawable>?, Boolean) -> Unit)?,
    onResourceReady: ((Drawable?, Any?, i<Drawable>?, k0.a_2?, Boolean) -> Unit)?,
    configuration: ImageLoaderConfiguration,
) {
    context?.let { context ->

        // Cancel current Loading if any...
        Glide.a(context).s.b(context).j(RequestManager.b_2(this))

        val requestManager = Glide.a(context).s.b(context)
        var manager = RequestBuilder(requestManager.c, requestManager, Drawable::class.java, requestManager.p)
            .D(url)

        if (!configuration.isImageAnimated) {
            manager = manager.n(x0.i.b, true)
        }

        if (!configuration.isImageTransformed) {
            manager = manager.f()
        }

        // Disabled transitions get a fixed transition; enabled ones change only when a custom
        // factory is set.
        if (!configuration.isTransitionEnabled) {
            val transitionOptions = v0.i()
            transitionOptions.c = E0.a_2.a_3<Drawable>()
            manager = manager.F(transitionOptions)
        } else if (configuration.transitionFactory != null) {
            val transitionOptions = v0.i()
            transitionOptions.c = configuration.transitionFactory
            // Keeps the previous builder if F returns null.
            manager = manager.F(transitionOptions) ?: manager
        }

        manager.a(
            C0.h()
                .n(r0.a_2.b, 60000)
        )
            .C(
                object : g<Drawable> {
                    // A null handler means a failed load is ignored here.
                    override fun b(
                        e: GlideException?,
                        model: Any?,
                        target: i<Drawable>?,
                        isFirstResource: Boolean,
                    ) {
                        onLoadFailed?.invoke(e, model, target, isFirstResource)
                    }

                    // Forwards every argument unchanged, in the order the handler declares them.
                    override fun a(
                        resource: Drawable?,
                        model: Any?,
                        target: i<Drawable>?,
                        dataSource: k0.a_2?,
                        isFirstResource: Boolean,
                    ) {
                        onResourceReady?.invoke(
                            resource,
                            model,
                            target,
                            dataSource,
                            isFirstResource
                        )
                    }
                }
            )
            .z(this)
    }
}
