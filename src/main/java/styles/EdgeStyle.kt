/*
 * Holds four UiText resources for the normal, pressed, hovered and disabled states and passes them
 * on to ColorQuad. Light and dark variants each supply a default instance. Hovered and disabled
 * reach ColorQuad rewrapped as ResourceText built from their resource ids, while normal and
 * pressed pass as given. The properties here keep the original Resource objects, typed as UiText.
 */
package styles

import app.ui.text.UiText
import ui.models.ColorQuad

public open class EdgeStyle(
    normal: UiText.Resource,
    pressed: UiText.Resource,
    hovered: UiText.Resource,
    disabled: UiText.Resource,
) : ColorQuad(normal, pressed, UiText.ResourceText(hovered.resId), UiText.ResourceText(disabled.resId)) {

    val normal: UiText = normal
    val pressed: UiText = pressed
    val hovered: UiText = hovered
    val disabled: UiText = disabled

    public class LightEdgeStyle(
        normal: UiText.Resource,
        pressed: UiText.Resource,
        hovered: UiText.Resource,
        disabled: UiText.Resource,
    ) : EdgeStyle(normal, pressed, hovered, disabled) {

        public companion object {
            @JvmField
            public val Default: LightEdgeStyle = LightEdgeStyle(
                UiText.Resource(2132018880),
                UiText.Resource(2132018879),
                UiText.Resource(2132018486),
                UiText.Resource(2132018881),
            )
        }
    }

    public class DarkEdgeStyle(
        normal: UiText.Resource,
        pressed: UiText.Resource,
        hovered: UiText.Resource,
        disabled: UiText.Resource,
    ) : EdgeStyle(normal, pressed, hovered, disabled) {

        public companion object {
            /**
             * Built the same way as the light default: only normal and pressed use different
             * resources.
             */
            @JvmField
            public val Default: DarkEdgeStyle = DarkEdgeStyle(
                UiText.Resource(2132018885),
                UiText.Resource(2132018884),
                UiText.Resource(2132018486),
                UiText.Resource(2132018881),
            )
        }
    }

}
