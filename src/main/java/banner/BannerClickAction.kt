/*
 * Wraps a banner and its handler as a no-argument callback that passes that banner.
 */
package banner

import app.schedule.model.WidgetBannerState

class BannerClickAction(
    private val onClick: (WidgetBannerState) -> Unit,
    private val banner: WidgetBannerState
): () -> Unit {
    override fun invoke() {
    	onClick(banner)
    }
}
