/*
 * Wraps a Fragment in a class marked stable for Compose's recomposition checks.
 */
package app.auth3

import androidx.compose.runtime.Stable
import androidx.fragment.app.Fragment

@Stable
class FragmentHolder(val fragment: Fragment)
