/*
 * Constraint block that pins an item 13 dp from the parent's start and centres it vertically by
 * linking top and bottom to the parent.
 */
package com.landefen.vika.compose.custom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ListAvatarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start, margin = 13.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
