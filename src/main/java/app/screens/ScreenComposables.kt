/*
 * Builds two composable lambdas once and shares them, each wrapping a stateless singleton so
 * callers need not allocate a new lambda.
 */
package app.screens

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ScreenComposables {

    /**
     * LazyListBuilder adds this as the gap before the FAQ section.
     */
    @JvmField
    val spacerItem: ComposableLambda =
        composableLambdaInstance(-720342357, false, SpacerItemLambda.INSTANCE)

    @JvmField
    val placeholderContent: ComposableLambda =
        composableLambdaInstance(244373382, false, PlaceholderContentLambda.INSTANCE)
}
