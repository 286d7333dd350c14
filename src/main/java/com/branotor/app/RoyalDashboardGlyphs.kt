package com.branotor.app

import androidx.compose.foundation.Canvas
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The dashboard's fixed tones: bright gold on deep blue tiles inside gold frames. */
object RoyalDashboardReference {
    val Gold = Color(0xFFFFD36B)

    val Action = Brush.verticalGradient(listOf(Color(0xFF1F4F86), Color(0xFF0A1F45)))
    val AttendanceAction = Brush.verticalGradient(listOf(Color(0xFF16614F), Color(0xFF072A28)))
    val TravelAction = Brush.verticalGradient(listOf(Color(0xFF55307F), Color(0xFF1F0F3A)))
    val Footer = Brush.verticalGradient(listOf(Color(0xFF0E2548), Color(0xFF050E22)))

    val GoldenBorder = Brush.linearGradient(
        listOf(Color(0xFFFFF1B8), Color(0xFFE8B33C), Color(0xFF9C5D12), Color(0xFFFFD873))
    )
    val SoftGoldenBorder = Brush.linearGradient(
        listOf(Color(0xFFEADBA8), Color(0xFFC79A4A), Color(0xFF745A34), Color(0xFFD9BD7A))
    )

    private val accountFaces = listOf(
        listOf(Color(0xFF1F5C9E), Color(0xFF0B2347)),
        listOf(Color(0xFF1E6B5A), Color(0xFF08302A)),
        listOf(Color(0xFF7A2E3C), Color(0xFF300C16)),
        listOf(Color(0xFF5A3F8C), Color(0xFF1F1238))
    )

    // The same name always gets the same face, so an account keeps its colour between launches.
    fun accountBrush(name: String): Brush =
        Brush.verticalGradient(accountFaces[Math.floorMod(name.hashCode(), accountFaces.size)])
}

/**
 * Placeholder art for the dashboard's symbols: one solid shape each, in the caller's colour, the
 * shape telling the symbols apart. A symbol not listed here draws nothing.
 */
@Composable
fun DashboardGlyph(symbol: String, color: Color, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val inset = size.minDimension * .18f
        val box = Size(size.width - 2 * inset, size.height - 2 * inset)
        when (symbol) {
            "badge-indian-rupee" -> drawCircle(color, radius = box.minDimension / 2)
            "calendar" -> drawRect(color, Offset(inset, inset), box)
            "car" -> drawRoundRect(color, Offset(inset, size.height * .34f), Size(box.width, size.height * .32f), CornerRadius(size.height * .16f))
            "settings" -> drawRoundRect(color, Offset(inset, inset), box, CornerRadius(box.minDimension * .3f))
            "power" -> drawPath(
                Path().apply {
                    moveTo(size.width / 2, inset)
                    lineTo(size.width - inset, size.height - inset)
                    lineTo(inset, size.height - inset)
                    close()
                },
                color
            )
        }
    }
}

// The art is missing, so a button that shows only its symbol also shows a word under the shape.
private val glyphWords = mapOf("settings" to "Settings", "power" to "Close", "calendar" to "Attendance", "car" to "Travel")

/** The short word of a symbol's placeholder art, for a button that shows only that symbol. */
@Composable
fun DashboardGlyphWord(symbol: String, color: Color) {
    Text(glyphWords[symbol].orEmpty(), color = color, fontSize = 9.sp, fontWeight = FontWeight.Bold, maxLines = 1, softWrap = false)
}

/** Placeholder art for the savings account's bank: one solid gold shape. */
@Composable
fun RoyalSavingsBankIcon(modifier: Modifier = Modifier) {
    Canvas(modifier) {
        drawRoundRect(RoyalDashboardReference.Gold, cornerRadius = CornerRadius(size.minDimension * .12f))
    }
}
