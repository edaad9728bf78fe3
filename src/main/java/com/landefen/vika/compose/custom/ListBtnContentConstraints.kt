/*
 * Constraint block that pins an item 10 dp from the parent's end and centres it vertically by
 * linking top and bottom to the parent.
 */
package com.landefen.vika.compose.custom

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ListBtnContentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            bottom.linkTo(parent.bottom)
            top.linkTo(parent.top)
            end.linkTo(parent.end, margin = 10.dp)
        }
    }
}
