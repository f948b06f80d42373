/*
 * Holds the padding and text style for a text node, with zero padding and 18sp sans-serif text by
 * default.
 */
package style

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lazylist.PaddingValues2

@Immutable
data class TextNodeStyle(
    val padding: PaddingValues2 = PaddingValues2(0.dp, 0.dp, 0.dp, 0.dp),
    val textStyle: TextStyle = DefaultTextStyle
) {
    companion object {
        /**
         * Created once and shared by every instance that uses the default text style.
         */
        private val DefaultTextStyle = TextStyle(
            fontSize = 18.sp,
            fontFamily = FontFamily.SansSerif
        )
    }
}
