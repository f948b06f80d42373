/*
 * Turns fragment lifecycle events into calls of lambdas passed to the constructor, so a caller
 * supplies only the events it needs. Each override forwards its FragmentManager, fragment and any
 * extra argument unchanged to the matching callback, and a null callback makes that event a no-op.
 * The handler keeps no state of its own. The order and timing of calls are those of the
 * FragmentManager it is registered with.
 */
package app.ui5

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * A [FragmentManager.FragmentLifecycleCallbacks] that forwards each lifecycle event
 * to an optional callback.
 */
class FragmentLifecycleHandler(
	val preAttachedCallback: ((manager: FragmentManager, fragment: Fragment, context: Context) -> Unit)? = null,
	val attachedCallback: ((manager: FragmentManager, fragment: Fragment, context: Context) -> Unit)? = null,
	val preCreatedCallback: ((manager: FragmentManager, fragment: Fragment, savedState: Bundle?) -> Unit)? = null,
	val createdCallback: ((manager: FragmentManager, fragment: Fragment, savedState: Bundle?) -> Unit)? = null,
	val viewCreatedCallback: ((manager: FragmentManager, fragment: Fragment, view: View, savedState: Bundle?) -> Unit)? = null,
	val startedCallback: ((manager: FragmentManager, fragment: Fragment) -> Unit)? = null,
	val resumedCallback: ((manager: FragmentManager, fragment: Fragment) -> Unit)? = null,
	val pausedCallback: ((manager: FragmentManager, fragment: Fragment) -> Unit)? = null,
	val stoppedCallback: ((manager: FragmentManager, fragment: Fragment) -> Unit)? = null,
	val saveInstanceStateCallback: ((manager: FragmentManager, fragment: Fragment, outState: Bundle) -> Unit)? = null,
	val viewDestroyedCallback: ((manager: FragmentManager, fragment: Fragment) -> Unit)? = null,
	val destroyedCallback: ((manager: FragmentManager, fragment: Fragment) -> Unit)? = null,
	val detachedCallback: ((manager: FragmentManager, fragment: Fragment) -> Unit)? = null
) : FragmentManager.FragmentLifecycleCallbacks() {

	/**
	 * Runs before the fragment's own onAttach, so preAttachedCallback sees the fragment before it
	 * is attached to its context; attachedCallback below runs after.
	 */
	override fun onFragmentPreAttached(
		fm: FragmentManager,
		f: Fragment,
		context: Context
	) {
		preAttachedCallback?.invoke(fm, f, context)
	}

	override fun onFragmentAttached(
		fm: FragmentManager,
		f: Fragment,
		context: Context
	) {
		attachedCallback?.invoke(fm, f, context)
	}

	/**
	 * savedInstanceState is null on a first creation and non-null when the fragment is recreated
	 * from saved state; the pre-created and created callbacks get the same bundle.
	 */
	override fun onFragmentPreCreated(
		fm: FragmentManager,
		f: Fragment,
		savedInstanceState: Bundle?
	) {
		preCreatedCallback?.invoke(fm, f, savedInstanceState)
	}

	override fun onFragmentCreated(
		fm: FragmentManager,
		f: Fragment,
		savedInstanceState: Bundle?
	) {
		createdCallback?.invoke(fm, f, savedInstanceState)
	}

	override fun onFragmentViewCreated(
		fm: FragmentManager,
		f: Fragment,
		v: View,
		savedInstanceState: Bundle?
	) {
		viewCreatedCallback?.invoke(fm, f, v, savedInstanceState)
	}

	override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
		startedCallback?.invoke(fm, f)
	}

	override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
		resumedCallback?.invoke(fm, f)
	}

	override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
		pausedCallback?.invoke(fm, f)
	}

	override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
		stoppedCallback?.invoke(fm, f)
	}

	/**
	 * outState is the bundle being saved; values the callback puts into it come back as savedState
	 * in the create and view-created callbacks when the fragment is recreated.
	 */
	override fun onFragmentSaveInstanceState(
		fm: FragmentManager,
		f: Fragment,
		outState: Bundle
	) {
		saveInstanceStateCallback?.invoke(fm, f, outState)
	}

	/**
	 * Fires when only the fragment's view is torn down; the fragment may live on and later get a
	 * new viewCreatedCallback, while destroyedCallback marks the end of the fragment itself.
	 */
	override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
		viewDestroyedCallback?.invoke(fm, f)
	}

	override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
		destroyedCallback?.invoke(fm, f)
	}

	override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
		detachedCallback?.invoke(fm, f)
	}
}
