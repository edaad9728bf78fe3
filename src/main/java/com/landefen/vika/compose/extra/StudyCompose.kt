/*
 * Standalone Jetpack Compose demo composables that cover constraint layouts, side-effect APIs, a
 * custom baseline modifier and layout, canvas drawing, a wave path builder, animations, swipe,
 * transform and tap gestures, navigation, window insets and Coil image loading. The functions
 * don't call each other, with two exceptions. ScreenDemo's bottom bar and NavHost both build on
 * the Screen objects listed in itemsScreen. NavHostDemo and WelcomeScreen share the ScreenName
 * route constants, so a route string changed in one place must still match the other.
 */
package com.landefen.vika.compose.extra

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.ExperimentalTransitionApi
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.createChildTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.with
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * The list order sets the left-to-right order of ScreenDemo's bottom navigation items, and each
 * route here must also be registered in ScreenDemo's NavHost.
 */
val itemsScreen = listOf(Screen.Home, Screen.Favorite, Screen.Profie, Screen.Cart)

@Composable
fun MyssdsConstraintLayout() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
    ) {
        // Modifiers apply in order, so the 100dp padding sits outside the green background and the
        // result is an 80dp green square inset 100dp from the top-left of the black box.
        Box(
            modifier = Modifier
                .padding(100.dp)
                .background(color = Color.Green)
                .size(80.dp)
        )
    }
}

@Composable
fun MyConstraintLayout() {
    // Minimum intrinsic height makes the ConstraintLayout take the smallest height its children
    // can report instead of filling the incoming height constraint.
    ConstraintLayout(
        modifier = Modifier
            .height(intrinsicSize = IntrinsicSize.Min),
    ) {
        val (
            text1,
            text2,
            graph,
        ) = createRefs()

        // The barrier follows whichever of text1 and text2 ends farther toward the end edge, so
        // anything linked to it starts after both.
        val endBarrier = createEndBarrier(text1, text2)

        Text(
            text = "sdsd",
            modifier = Modifier.constrainAs(ref = graph) {
                start.linkTo(endBarrier)
            }
        )
    }
}


@Composable
fun backPressHandler(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
) {
    // checkNotNull throws IllegalStateException when no back-press dispatcher owner is provided in
    // the composition.
    val onBackPressedDispatcher =
        checkNotNull(LocalOnBackPressedDispatcherOwner.current).onBackPressedDispatcher

    val currentOnBackPressed by rememberUpdatedState(onBackPressed)
    val backCallback = remember {
        // The callback is created once but calls the latest onBackPressed lambda; the SideEffect
        // below applies the latest enabled value after each recomposition.
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBackPressed()

        }
    }
    SideEffect {
        backCallback.isEnabled = enabled
    }

    // Keyed on the dispatcher: if a different dispatcher appears, the callback is removed from the
    // old one and added to the new one, and it is also removed when the composable leaves
    // composition.
    DisposableEffect(key1 = onBackPressedDispatcher) {
        onBackPressedDispatcher.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}

@Composable
fun MyScreen(drawerTouchHandler: (Boolean) -> Unit) {
    val state = rememberDrawerState(initialValue = DrawerValue.Closed)

    // SideEffect runs after every successful recomposition, so the caller hears the drawer's
    // current open flag each time, not only when it changes.
    SideEffect {
        drawerTouchHandler(state.isOpen)
    }
}


@Composable
fun LaunchedEffectFunction() {
    // A constant key means the block starts once on entering composition, is never restarted by
    // recomposition, and is cancelled on leaving.
    LaunchedEffect(true) {

    }
}

@Composable
fun rememberCoroutineScopeFunction() {
    // The scope is tied to this composition point, so coroutines launched from the click handler
    // are cancelled when the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Button(
            onClick = {
                coroutineScope.launch {

                }
            }
        ) {

        }
    }
}

@Composable
fun combinedCoroutineScope(key: Boolean = true) {
    LaunchedEffect(key) {

    }
    val coroutineScope = rememberCoroutineScope()
    // The job is launched in the remembered scope but cancelled in onDispose, so it also stops
    // when key changes, not only when the scope itself dies on leaving composition.
    DisposableEffect(key) {
        val job = coroutineScope.launch { }

        onDispose {
            job.cancel()
        }
    }
}

@Composable
fun rememberUpdatedStateFunction(timeListener: () -> Unit) {
    val currentOnTime by rememberUpdatedState(timeListener)
    // Keyed on Unit, so the 1,000,000 ms wait (about 16.7 minutes) is not restarted by
    // recomposition; because of rememberUpdatedState, the listener invoked afterwards is the one
    // passed most recently.
    LaunchedEffect(Unit) {
        delay(1000000L)
        currentOnTime()
    }
}


@OptIn(ExperimentalPagerApi::class)
@Composable
fun snapshotFlowFunction() {
    val state = rememberPagerState(initialPage = 0)
    LaunchedEffect(state) {
        // snapshotFlow re-reads currentPage whenever the snapshot changes and emits only distinct
        // values, so collect runs once per actual page change; the effect restarts if the pager
        // state object changes.
        snapshotFlow { state.currentPage }.collect {
        }
    }
    HorizontalPager(count = 10, state = state) {

    }
}

// region 自定义Modifier
/**
 * @param firstBaseLineToTop 组件顶部到第一条文字基线的距离
 */
@Stable
@Composable
fun Modifier.firstBaseLineToTop(firstBaseLineToTop: Dp) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)

    // Throws IllegalStateException when the measured child reports no first baseline.
    check(placeable[FirstBaseline] != AlignmentLine.Unspecified)
    val firstBaseLine = placeable[FirstBaseline]

    // The child is shifted so its baseline lands at the requested distance. For example, at 24dp
    // with density 2 that is 48px; with a baseline at 30px, placeableY is 18 and the height grows
    // by 18. A baseline deeper than the target gives a negative shift, which moves the content up
    // and shrinks the height.
    val placeableY = firstBaseLineToTop.roundToPx() - firstBaseLine
    val height = placeable.height + placeableY
    layout(placeable.width, height) {
        placeable.placeRelative(0, placeableY)
    }
}
// endregion

// region 自定义LayoutComposable
/**
 * 自行测量和放置
 */
@Composable
fun LayoutComposableFunction(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The policy reports a 0x0 size and places every child at the origin with the parent's own
    // constraints, so children stack on top of each other and draw outside the reported bounds.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = { measurables, constraints ->
            val layoutWidth = 0
            val layoutHeight = 0
            layout(layoutWidth, layoutHeight) {
                measurables.forEach { measurable ->
                    //不同的子节点根据自己的需求决定measure的约束
                    val placeable = measurable.measure(constraints)
                    placeable.place(0,  0)
                }
            }
        }
    )
}
// endregion

// region
@Composable
fun CanvasView(sweepAngle: Float) {

    // drawCircle defaults to a radius of half the smaller canvas side, and the stroke is centered
    // on that outline. The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise for
    // positive values, for example 90 to three o'clock, over an oval spanning the whole canvas.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .padding(30.dp),

        onDraw = {
            val strokeWidth = 20.dp.toPx()

            drawCircle(
                color = Color(0xFF1E7171),
                center = Offset(size.width / 2, size.height / 2),
                style = Stroke(width = strokeWidth)
            )

            drawArc(
                color = Color(0xFF3BDCCE),
                startAngle = -90f,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }
    )
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun SizeTransitionView() {
    var expanded by remember { mutableStateOf(false) }
    Surface(
        onClick = { expanded = !expanded },
        color = MaterialTheme.colors.primary,
    ) {
        // tween(150, 150) means 150 ms duration after a 150 ms delay, so the new content fades and
        // scales in from 92% only once the old content's 150 ms fade-out has finished, 300 ms in
        // total.
        AnimatedContent(targetState = expanded, transitionSpec = {
            fadeIn(
                animationSpec = tween(150, 150)
            ) + scaleIn(
                initialScale = 0.92f,
                animationSpec = tween(150, 150)
            ) with
                    fadeOut(
                        animationSpec = tween(150)
                    )
        }

        ) {
        }
    }
}

/**
 * Builds a closed shape filled from the bottom edge up to a water line at (1 - animationProgress)
 * * height, with a sine-wave top edge that spans x from 0 to twice the width.
 */
private fun buildWavePath(
    width: Float,
    height: Float,
    waveAmplitude: Float,
    animationProgress: Float
): Path {
    val verticalProgress = 1 - animationProgress
    // The wave height is capped both by waveAmplitude and by the distance from the water line to
    // the top. For example, with height 100 and progress 0.9 the line sits at 10, so the height is
    // at most 10. Progress above 1 gives a negative vertical progress, which max clamps to 0.
    val animatedWaveHeight = min(max(0f, verticalProgress) * height, waveAmplitude)

    var x = 2
    // The sine argument x * 4π / (2 * width) completes one period per width, so the path carries
    // two periods across its 2 * width span, sampled every 2 px.
    val waveLength = 2 * width

    return Path().apply {
        reset()

        moveTo(0f, height)
        val yShift = verticalProgress * height
        lineTo(0f, yShift)

        // 仅在进度处于 (0, 1) 且振幅大于 0 时绘制两个周期的正弦波
        if (animationProgress > 0f && animationProgress < 1f && animatedWaveHeight > 0f) {
            while (x < waveLength) {
                // The wave swings half the animated height above and below the water line. For
                // example, x = width / 4 gives sin(π/2) = 1, so the point sits amp/2 above yShift.
                val dy = yShift - animatedWaveHeight / 2 * sin(x * (4 * PI) / waveLength)
                lineTo(x.toFloat(), dy.toFloat())
                x += 2
            }
        }
        lineTo(waveLength, yShift)
        lineTo(waveLength, height)
        close()
    }
}

@OptIn(ExperimentalTransitionApi::class)
@Composable
fun AnimateColorView() {

    var isRed by remember { mutableStateOf(false) }
    // Animates changes when `isRed` is changed.
    val color by animateColorAsState(
        targetValue = if (isRed) Color.Red else Color.Blue,
        animationSpec = spring(dampingRatio = 10000f)
    )

    Button(
        onClick = { },
        modifier = Modifier.background(color),
    ) {
        Text("Hello")
    }

    var switchState by remember { mutableStateOf<SwitchState>(SwitchState.OPEN) }
    // A single transition drives every animation derived from it, so the width and the child
    // transition all start together when switchState changes; width animates between 0dp for OPEN
    // and 40dp for CLOSE.
    val transition = updateTransition(targetState = switchState)

    val width by transition.animateDp(label = "") { state ->
        when (state) {
            SwitchState.CLOSE -> 40.dp
            SwitchState.OPEN -> 0.dp
        }
    }

    // The child transition maps the parent state to true only for OPEN and follows the parent's
    // timing.
    val childTransition = transition.createChildTransition(label = "ChildTransition") { state ->
        state == SwitchState.OPEN
    }

}
// endregion

// region Swipeable
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableDemo() {
    // This cannot be zero, since we need draggable range
    // to be able to perform calculations on.
    val handleSize = 48.dp

    // The track is two handles wide, so the handle can travel exactly one handle width.
    val squareSize = handleSize * 2

    // The edge where the handle is anchored to
    val anchor = with(LocalDensity.current) {
        // toPx uses the current density. For example, 48dp at density 2 gives an OPEN anchor at
        // 96px.
        handleSize.toPx()
    } // Convert 48.dp into px

    val swipeableState = rememberSwipeableState(initialValue = Status.CLOSE) // Step 1

    // Step 2, define where Handle would be when the state is first closed &
    // last open
    val anchors = mapOf(
        0f to Status.CLOSE,  // When it's closed, handle will be at start of box
        anchor to Status.OPEN, // when open, handle at end
    )

    Box(
        modifier = Modifier
            .size(squareSize, handleSize)
            .background(Color.LightGray)
    ) {
        // Offset comes before swipeable, so the touch area moves with the handle. With a 0.3
        // fractional threshold between anchors 0 and 96px, releasing more than 28.8px from the
        // current anchor settles on the other one.
        Box(
            modifier = Modifier
                .offset {
                    // Reading the offset inside the lambda defers the read to the layout phase, so
                    // drag frames re-place the handle without recomposing.
                    IntOffset(swipeableState.offset.value.toInt(), 0)
                }
                .swipeable( // Step 3
                    state = swipeableState,
                    anchors = anchors,
                    orientation = Orientation.Horizontal,
                    thresholds = { _, _ ->
                        // 当前状态以本次状态为优先，未达到就回到之前的状态
                        FractionalThreshold(0.3f)
                    }
                )
                .size(handleSize)
                .background(Color.DarkGray)
        )
    }
}

/**
 * The settled states of the swipeable handle, which the anchors map to pixel positions.
 */
enum class Status {
    CLOSE,
    OPEN
}
// endregion

// region 手势监听
@Composable
fun TransformerDemo() {
    val size = 100.dp
    var offset by remember { mutableStateOf(Offset.Zero) }
    var scale by remember { mutableStateOf(1f) } // Step 1

    var rotationAngle by remember { mutableStateOf(1f) } // Step 1

    // Each gesture event delivers deltas: zoom is multiplied into scale, while pan and rotation
    // are added to the accumulated offset and angle.
    val state = rememberTransformableState { zoomChange, panChange, rotationChange -> // Step 2
        scale *= zoomChange
        offset += panChange
        rotationAngle += rotationChange
    }

    Box( // Step 3, Root Container
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center // Keeps box centered
    ) {
        // rotate wraps offset, so the pan offset is applied inside the rotated layer and moves
        // along the rotated axes. scale comes after offset, so it does not enlarge the offset.
        Box( // 3, Main content to deal with
            modifier = Modifier
                .size(size)
                .rotate(rotationAngle)
                .offset {
                    IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
                }
                .scale(scale)
                .background(Color.Green)
                .transformable(state) // 4, Essential, to able to process the gesture
        )
    }
}

// endregion

// region 点击 长按
@Composable
fun TapGestureDemo() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(Color.Green)
                .pointerInput(Unit) {
                    // Keyed on Unit, the detector is installed once. Because onDoubleTap is
                    // supplied, onTap fires only after the double-tap timeout passes without a
                    // second tap, while onPress runs on every press.
                    detectTapGestures(
                        onDoubleTap = {},
                        onLongPress = {},
                        onPress = {},
                        onTap = {}
                    )
                }
        )
    }
}
// endregion

// region Navigation
object ScreenName {
    /**
     * NavHostDemo registers these routes and WelcomeScreen navigates with them, so the strings
     * must stay in step.
     */
    const val HOME_SCREEN = "home"
    const val WELCOME_SCREEN = "welcome"
}

@Composable
fun NavHostDemo() {
    val navHost = rememberNavController()

    NavHost(
        navController = navHost,
        startDestination = ScreenName.WELCOME_SCREEN
    ) {
        composable(route = ScreenName.WELCOME_SCREEN) {
            WelcomeScreen(navController = navHost)
        }

        // Both query arguments are nullable strings, so any that are left out arrive as null. For
        // example, "home?plantId=123" yields plantId "123" and a null plantNumber.
        composable(
            route = "${ScreenName.HOME_SCREEN}" +
                    "?plantId={plantId}&plantNumber={plantNumber}",
            arguments = listOf(
                navArgument("plantId") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument("plantNumber") {
                    type = NavType.StringType
                    nullable = true
                },
            ),
        ) {
        }
    }
}

@Composable
fun WelcomeScreen(navController: NavController) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(color = Color.Green)
        .clickable {
            // popUpTo with inclusive removes the welcome entry as well, so going back from home
            // does not return to the welcome screen.
            navController.navigate("${ScreenName.HOME_SCREEN}?plantId=123") {
                popUpTo(ScreenName.WELCOME_SCREEN) { inclusive = true }
            }
        })
}

/**
 * Routes used as both NavHost destinations and bottom-bar keys; Home's "home" is the same text as
 * ScreenName.HOME_SCREEN, but here it is registered without query arguments.
 */
sealed class Screen(val route: String) {
    object Home: Screen("home")
    object Profie: Screen("profile")
    object Favorite: Screen("favorite")
    object Cart: Screen("cart")
}

@Composable
fun ScreenDemo() {

    val navController = rememberNavController()

    Scaffold(
        bottomBar = {

            BottomNavigation() {

                // Collecting the back stack entry as state recomposes the bar after every
                // navigation, which keeps the selection current.
                val navBackStackEntry by navController.currentBackStackEntryAsState()
                val currentDestination = navBackStackEntry?.destination

                itemsScreen.forEach { screen ->
                    val isCurrentDestination =
                        currentDestination?.hierarchy?.any {
                               it.route == screen.route
                        } == true

                    BottomNavigationItem(
                        alwaysShowLabel = true,
                        icon = {
                        },
                        selected = isCurrentDestination,
                        onClick = {
                            if (!isCurrentDestination) {
                                // Popping to the start destination with saveState, together with
                                // launchSingleTop and restoreState, keeps one entry per tab and
                                // restores each tab's saved state. For example, Home then Cart
                                // then Profile leaves the stack at Home, Profile, with Cart's
                                // state saved.
                                navController.navigate(screen.route) {
                                    popUpTo(navController.graph.findStartDestination().id) {
                                        saveState = true
                                    }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            }
                        },
                        label = {
                            Text(
                                text = "",
                            )
                        }
                    )
                }
            }
        },

    ) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = Screen.Home.route,

            modifier = Modifier.padding(innerPadding),
        ) {
            // Each route matches a Screen object, so every bottom-bar item has a destination; Home
            // is the start destination.
            composable(route = Screen.Home.route) {

            }
            composable(route = Screen.Profie.route) {

            }

            composable(route = Screen.Favorite.route) {

            }

            composable(route = Screen.Cart.route) {

            }
        }
    }
}
// endregion

// region System Window
/**
 * 当前状态栏的影响
 *      修改方式：给外层Composable设置
 *      modifier = Modifier.statusBarsPadding()
 *      会使内层所以Composable收到影响
 *
 *      修改方式：给内层Composable设置
 *      contentPadding = WindowInsets.statusBars.asPaddingValues()
 */
@Composable
fun WindowDemo() {

    Box(Modifier.statusBarsPadding()) {

    }

    Column(
        verticalArrangement =   Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

    }


    TopAppBar(
        contentPadding = WindowInsets.statusBars.asPaddingValues(),
        content = {

        }
    )

    // Image
    AsyncImage(model = "https://",
        contentDescription = null
    )

    // size(1920, 1980) sets the target decode size. Inside content, painter belongs to the
    // subcomposition scope, so a half-scale spinner shows while loading and the image content
    // shows in every other state.
    SubcomposeAsyncImage(model = ImageRequest.Builder(LocalContext.current)
        .data("https://")
        .size(1920, 1980)
        .build(),
        contentDescription = null,
        content = {
            when(painter.state) {
                is AsyncImagePainter.State.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.scale(0.5f))
                }
                else -> { SubcomposeAsyncImageContent() }
            }
        }
    )

    // This painter loads without subcomposition; reading its state makes the composable recompose
    // on state changes, so the spinner appears only while Loading, and the Image is composed in
    // every state.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data("https://")
            .build()
    )

    if (painter.state is AsyncImagePainter.State.Loading) {
        CircularProgressIndicator()
    }
    Image(painter = painter, contentDescription = null)
}

// endregion

@Composable
fun Test2(url: String) {
    // remember keyed on url recomputes the title only when url changes.
    val title: String = remember(url) {
        url
    }

    Text(text = title)
}

@Composable
fun Test1(url: String) {
    // Reads url directly, so the Text updates whenever url changes, giving the same visible result
    // as Test2 without a remembered value.
    Text(text = url)
}
