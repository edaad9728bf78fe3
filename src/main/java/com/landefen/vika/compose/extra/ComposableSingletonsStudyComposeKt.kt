/*
 * Holds eleven composable lambdas, each created once on first use of the object and then shared.
 * Each wraps a block through composableLambdaInstance with its own fixed number and tracking off,
 * then casts it to the exact function type that its callers pass on.
 */
package com.landefen.vika.compose.extra

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import coil.compose.SubcomposeAsyncImageScope
import com.google.accompanist.pager.PagerScope

/**
 * As a Kotlin object, its properties initialize together, once, on first access.
 */
internal object `ComposableSingletons$StudyComposeKt` {
  internal val lambda_1: @Composable RowScope.() -> Unit =
    composableLambdaInstance(-515594968, false, ComposableSingletonsStudyComposeKt1) as @Composable RowScope.() -> Unit

  /**
   * position is the page index the pager hands to each page.
   */
  internal val lambda_2: @Composable PagerScope.(position: Int) -> Unit =
    composableLambdaInstance(-1827223394, false, ComposableSingletonsStudyComposeKt4) as @Composable PagerScope.(position: Int) -> Unit

  /**
   * The Boolean target means this block draws one of two animated states.
   */
  internal val lambda_3: @Composable AnimatedContentScope.(targetState: Boolean) -> Unit =
    composableLambdaInstance(-1135739490, false, ComposableSingletonsStudyComposeKt5) as @Composable AnimatedContentScope.(targetState: Boolean) -> Unit

  internal val lambda_4: @Composable RowScope.() -> Unit =
    composableLambdaInstance(-1942464308, false, ComposableSingletonsStudyComposeKt6) as @Composable RowScope.() -> Unit

  /**
   * lambda_5 through lambda_9 share this type and take a navigation back stack entry; only the
   * wrapped block and number differ.
   */
  internal val lambda_5: @Composable (NavBackStackEntry) -> Unit =
    composableLambdaInstance(-740575699, false, ComposableSingletonsStudyComposeKt7) as @Composable (NavBackStackEntry) -> Unit

  internal val lambda_6: @Composable (NavBackStackEntry) -> Unit =
    composableLambdaInstance(-84873267, false, ComposableSingletonsStudyComposeKt8) as @Composable (NavBackStackEntry) -> Unit

  internal val lambda_7: @Composable (NavBackStackEntry) -> Unit =
    composableLambdaInstance(-1938223690, false, ComposableSingletonsStudyComposeKt9) as @Composable (NavBackStackEntry) -> Unit

  internal val lambda_8: @Composable (NavBackStackEntry) -> Unit =
    composableLambdaInstance(1319627029, false, ComposableSingletonsStudyComposeKt10) as @Composable (NavBackStackEntry) -> Unit

  internal val lambda_9: @Composable (NavBackStackEntry) -> Unit =
    composableLambdaInstance(282510452, false, ComposableSingletonsStudyComposeKt11) as @Composable (NavBackStackEntry) -> Unit

  /**
   * Same type as lambda_1 and lambda_4, so any of the three fits a RowScope slot.
   */
  internal val lambda_10: @Composable RowScope.() -> Unit =
    composableLambdaInstance(-1756644001, false, ComposableSingletonsStudyComposeKt2) as @Composable RowScope.() -> Unit

  /**
   * Runs with SubcomposeAsyncImageScope as receiver, inside an async image.
   */
  internal val lambda_11: @Composable SubcomposeAsyncImageScope.() -> Unit =
    composableLambdaInstance(1902131920, false, ComposableSingletonsStudyComposeKt3) as @Composable SubcomposeAsyncImageScope.() -> Unit
}
