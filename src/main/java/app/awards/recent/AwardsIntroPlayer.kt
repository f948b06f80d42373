/*
 * Plays a timed intro animation over the award screen once the video player is prepared, then
 * starts the video. onPrepared builds nine one-shot animators on the activity's binding views and
 * runs them together in one AnimatorSet, where the start delays stagger them into a sequence; the
 * MediaPlayer is started right after. The logo fades in, scales up, drops and then rises toward
 * the top, after which the background fades in, and then the pager, close button and tabs.
 */
package app.awards.recent

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.media.MediaPlayer
import app.ui.util.LambdaAnimatorListener
import nl.syrirel.R
import nl.syrirel.app.awards.recent.LanvoVikActivity

/**
 * Runs the award intro animation once the video is prepared, then starts playback.
 */
class AwardsIntroPlayer(val activity: LanvoVikActivity, val showTabs: Boolean) :
    MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        // When the binding is null no animation runs, but playback still starts below.
        activity.binding?.apply {

            val targetWidth = imageView.context.resources.getDimension(R.dimen.award_logo_width)

            // Read once before any animator runs; the rise targets translationY = -(y - logo
            // width), so with no prior translation, y = 600 and a width of 200 give -400, and the
            // logo's top ends at 200.
            val imageViewY = imageView.y

            val imageAlpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f)
            imageAlpha.duration = 800L
            imageAlpha.startDelay = 1220L
            imageAlpha.repeatCount = 0
            val imageScaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 1f)
            imageScaleX.duration = 1900L
            imageScaleX.startDelay = 1220L
            imageScaleX.repeatCount = 0
            val imageScaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 1f)
            imageScaleY.duration = 1900L
            imageScaleY.startDelay = 1220L
            imageScaleY.repeatCount = 0
            val imageDrop = ObjectAnimator.ofFloat(imageView, "translationY", 34f)
            imageDrop.duration = 980L
            // The drop runs from 1070 to 2050 ms, exactly when the rise begins; the rise then ends
            // at 3100 ms.
            imageDrop.startDelay = 1070L
            imageDrop.repeatCount = 0
            val imageRise = ObjectAnimator.ofFloat(imageView, "translationY", -(imageViewY - targetWidth))
            imageRise.duration = 1050L
            imageRise.startDelay = 2050L
            imageRise.repeatCount = 0
            val backgroundAlpha = ObjectAnimator.ofFloat(contentView, "alpha", 1f)
            backgroundAlpha.duration = 1000L
            backgroundAlpha.startDelay = 2800L
            backgroundAlpha.repeatCount = 0
            val viewPagerAlpha = ObjectAnimator.ofFloat(viewPager, "alpha", 1f)
            viewPagerAlpha.duration = 1000L
            viewPagerAlpha.startDelay = 3800L
            viewPagerAlpha.repeatCount = 0
            // Without tabs the indicator is animated to zero, so it stays hidden.
            val tabIndicatorAlpha = ObjectAnimator.ofFloat(tabLayout, "alpha", if (showTabs) 1f else 0f)
            tabIndicatorAlpha.duration = 1000L
            tabIndicatorAlpha.startDelay = 3800L
            tabIndicatorAlpha.repeatCount = 0
            val closeButtonAlpha = ObjectAnimator.ofFloat(imageButton, "alpha", 1f)
            closeButtonAlpha.duration = 1000L
            closeButtonAlpha.startDelay = 3800L
            closeButtonAlpha.repeatCount = 0

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(
                imageAlpha,
                imageScaleX,
                imageScaleY,
                imageDrop,
                imageRise,
                backgroundAlpha,
                viewPagerAlpha,
                tabIndicatorAlpha,
                closeButtonAlpha
            )
            animatorSet.addListener(LambdaAnimatorListener(null, { AwardsLambda(this, 0)(it) }, null, null))
            animatorSet.start()
        }

        mp.start()
    }
}
