/*
 * Wraps one Fragment and exposes it read-only as fragment, with no other behavior.
 */
package app.theme3

import androidx.fragment.app.Fragment

class FragmentHolder(val fragment: Fragment)
