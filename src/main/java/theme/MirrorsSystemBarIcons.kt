package theme

import androidx.compose.runtime.Composable
import app.theme2.setupEdgeToEdge

/** Sets the status and navigation bar icons alike: dark icons when [darkIcons], light otherwise. */
@Composable
fun MirrorsSystemBarIcons(darkIcons: Boolean) = setupEdgeToEdge(darkIcons, darkIcons)
