/*
 * Fixed set of navigation destinations, each pairing a route string with a string resource and a
 * Material icon.
 */
package com.landefen.vika.compose.extra

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.ui.graphics.vector.ImageVector
import com.landefen.vika.R

/**
 * Because the class is sealed, its subclasses are the four objects here, so a when over Screen can
 * be exhaustive without an else branch.
 */
sealed class Screen(val route: String, @StringRes val resourceId: Int, val icon: ImageVector) {
    object Home : Screen("home", R.string.homepage, Icons.Filled.Home)

    object Favorite : Screen("favorite", R.string.homepage, Icons.Filled.Favorite)

    object Cart : Screen("cart", R.string.homepage, Icons.Filled.ShoppingCart)

    object Profie : Screen("profie", R.string.homepage, Icons.Filled.Add)
}
