package com.branotor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branotor.app.ui.theme.RoyalColors

/** The backup screen's emblem: a plain gold disc standing in for the missing art. */
@Composable
fun AndroidLogo(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(color = RoyalColors.gold, shape = CircleShape))
}
