/*
 * Acts as one of several single-argument callbacks, picked by kind. Kind 0 builds a content
 * transition from an AnimatedContentTransitionScope. Kind 2 and the default branch each pass a
 * fixed string to an emit function. Kind 3 builds a vertical view from a Context and attaches a
 * configured markyMark before returning it. Each branch casts its argument to the type it expects,
 * so passing the wrong type throws ClassCastException.
 */
package app.classes.details

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.animation.AnimatedContentTransitionScope
import modifier.fadeSizeTransform
import app.schedule.model.ScheduleFilterUIModel

/**
 * Any kind other than 0 to 3 falls to the last branch, which emits "lesson". Kind 2 emits
 * "venue_detail" instead. Both of these branches return Unit.
 */
class AnimationDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val scope = p1 as AnimatedContentTransitionScope<*>
                fadeSizeTransform(scope)
            }
            1 -> {
                val p1 = p1 as ScheduleFilterUIModel
            }
            2 -> {
                val emit = p1 as (Any?) -> Any?
                emit("venue_detail")
                Unit
            }
            3 -> {
                val context = p1 as Context
                // Every later styling step starts from this wrapper, so the attribute lookup below
                // reads this theme.
                val themed = ContextThemeWrapper(
                    context,
                    2132083147,
                )
                // The view fills the parent's width, wraps its content in height and stacks its
                // children vertically.
                val marky = N4.f_2(themed).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    orientation = LinearLayout.VERTICAL
                }
                val patternFormatter = R4.a_2()
                val cameraRules = androidx.camera.camera2.internal.L_2()
                val providers = J4.a_2<View>()
                // flavors collects seven entries in a fixed order. It is later handed to markyMark
                // together with providers.
                val flavors = J4.c_2<Any>().apply {
                    a(O4.a_2())
                    a(O4.f_2())
                    a(O4.g())
                    a(O4.e_2())
                    a(O4.c_2())
                    a(O4.d_2())
                    a(O4.b_2())
                }
                // Reads one attribute from the wrapped theme. If the theme does not define it,
                // getResourceId returns the second argument as a fallback. The TypedArray is
                // recycled right after this single read because it must not be used once recycled.
                val typedArray = themed.theme.obtainStyledAttributes(
                    intArrayOf(2130968594),
                )
                val resourceId = typedArray.getResourceId(
                    0,
                    2132083146,
                )
                typedArray.recycle()
                val themedContext = androidx.appcompat.view.ContextThemeWrapper(
                    themed,
                    resourceId,
                )
                val context1 = N4.i(themedContext)
                // Each providers.a call receives a value built from context1, in the order written
                // here.
                providers.a(N4.b_2(context1))
                val markyStyler = N4.g().apply {
                    a = context1
                }
                providers.a(markyStyler)
                val markyIndicator = N4.c_2().apply {
                    a = context1
                }
                providers.a(markyIndicator)
                providers.a(
                    N4.e_2(
                        context1,
                        intArrayOf(
                            2131230983,
                            2131230982,
                            2131231072,
                            2131231738,
                        ),
                    ),
                )
                val markyCardinal = N4.h().apply {
                    a = context1
                }
                providers.a(markyCardinal)
                val markyBaseline = N4.a_2().apply {
                    a = context1
                }
                providers.a(markyBaseline)
                providers.a(
                    N4.d_2(
                        context1,
                        cameraRules,
                    ),
                )
                // rules is filled only from patternFormatter.e(). If that gives an empty
                // collection, the check below throws IllegalArgumentException before any markyMark
                // is built, so marky is never returned without rules.
                val rules = ArrayList<Any?>()
                rules.addAll(patternFormatter.e())
                val checkRegistry = S4.f_2()
                val flavorRules = patternFormatter.b()
                if (rules.isEmpty()) {
                    throw IllegalArgumentException("No rules set, use Builder.addRule() or addFlavor() to add rules")
                }
                val markyMark = J4.e_2<View>()
                // markyMark gets its own copy of rules, so later changes to the local list do not
                // reach it.
                markyMark.a = ArrayList<Any?>().apply { addAll(rules) }
                markyMark.b = checkRegistry
                markyMark.c = providers
                markyMark.d = flavors
                // flavors is already referenced by markyMark.d, so setting its b field afterwards
                // is still seen through markyMark.
                flavors.b = flavorRules
                marky.setMarkyMark(markyMark)
                marky
            }
            else -> {
                val emit = p1 as (Any?) -> Any?
                emit("lesson")
                Unit
            }
        }
    }
}
