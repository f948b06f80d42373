package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import app.ui.util.resolve

/** The string [text] stands for, resolved against the composition's context. */
@Composable
@ReadOnlyComposable
fun textFor(text: UiText): String = resolve(LocalContext.current, text)

// Named apart on the JVM: as an extension it has the same signature as textFor(text).
@JvmName("textForReceiver")
@Composable
@ReadOnlyComposable
fun UiText.textFor(): String = textFor(this)
