package com.branotor.app

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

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
 * Line glyphs for the dashboard, drawn in fractions of the canvas so they scale with the modifier.
 * A symbol not listed here draws nothing.
 */
@Composable
fun DashboardGlyph(symbol: String, color: Color, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        val stroke = 2.2.dp.toPx()
        fun line(x1: Float, y1: Float, x2: Float, y2: Float) {
            drawLine(color, Offset(w * x1, h * y1), Offset(w * x2, h * y2), stroke, StrokeCap.Round)
        }
        when (symbol) {
            "badge-indian-rupee" -> {
                line(.30f, .22f, .72f, .22f)
                line(.30f, .38f, .72f, .38f)
                val bowl = Path().apply {
                    moveTo(w * .30f, h * .22f)
                    lineTo(w * .42f, h * .22f)
                    cubicTo(w * .66f, h * .22f, w * .66f, h * .54f, w * .42f, h * .54f)
                    lineTo(w * .30f, h * .54f)
                }
                drawPath(bowl, color, style = Stroke(stroke, cap = StrokeCap.Round, join = StrokeJoin.Round))
                line(.38f, .54f, .66f, .82f)
            }
            "calendar" -> {
                drawRoundRect(color, Offset(w * .14f, h * .20f), Size(w * .72f, h * .66f), CornerRadius(3.dp.toPx()), style = Stroke(stroke))
                line(.14f, .38f, .86f, .38f)
                line(.34f, .12f, .34f, .26f)
                line(.66f, .12f, .66f, .26f)
                for (x in listOf(.32f, .50f, .68f)) {
                    for (y in listOf(.54f, .70f)) {
                        drawCircle(color, radius = 1.6.dp.toPx(), center = Offset(w * x, h * y))
                    }
                }
            }
            "car" -> {
                val body = Path().apply {
                    moveTo(w * .10f, h * .68f)
                    lineTo(w * .10f, h * .52f)
                    lineTo(w * .24f, h * .48f)
                    lineTo(w * .34f, h * .30f)
                    lineTo(w * .68f, h * .30f)
                    lineTo(w * .78f, h * .48f)
                    lineTo(w * .90f, h * .52f)
                    lineTo(w * .90f, h * .68f)
                    close()
                }
                drawPath(body, color, style = Stroke(stroke, join = StrokeJoin.Round))
                line(.24f, .48f, .78f, .48f)
                drawCircle(color, radius = w * .08f, center = Offset(w * .28f, h * .70f))
                drawCircle(color, radius = w * .08f, center = Offset(w * .72f, h * .70f))
            }
            "settings" -> {
                val c = Offset(w / 2f, h / 2f)
                drawCircle(color, radius = w * .24f, center = c, style = Stroke(stroke))
                drawCircle(color, radius = w * .08f, center = c)
                // Eight teeth, 45 degrees apart, from the rim outwards.
                for (i in 0 until 8) {
                    val a = Math.toRadians(i * 45.0)
                    val inner = Offset(c.x + (cos(a) * w * .24f).toFloat(), c.y + (sin(a) * h * .24f).toFloat())
                    val outer = Offset(c.x + (cos(a) * w * .38f).toFloat(), c.y + (sin(a) * h * .38f).toFloat())
                    drawLine(color, inner, outer, stroke * 1.4f, StrokeCap.Round)
                }
            }
            "power" -> {
                // The ring opens at the top, where the switch line stands.
                drawArc(
                    color,
                    startAngle = -60f,
                    sweepAngle = 300f,
                    useCenter = false,
                    topLeft = Offset(w * .20f, h * .22f),
                    size = Size(w * .60f, h * .60f),
                    style = Stroke(stroke, cap = StrokeCap.Round)
                )
                line(.50f, .12f, .50f, .48f)
            }
        }
    }
}

/** The savings account's bank: pediment, four columns and a stepped base, in dashboard gold. */
@Composable
fun RoyalSavingsBankIcon(modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        val gold = RoyalDashboardReference.Gold
        val roof = Path().apply {
            moveTo(w * .50f, h * .08f)
            lineTo(w * .92f, h * .30f)
            lineTo(w * .08f, h * .30f)
            close()
        }
        drawPath(roof, gold)
        drawRect(gold, Offset(w * .12f, h * .33f), Size(w * .76f, h * .05f))
        for (x in listOf(.18f, .38f, .56f, .74f)) {
            drawRoundRect(gold, Offset(w * x, h * .41f), Size(w * .08f, h * .36f), CornerRadius(1.dp.toPx()))
        }
        drawRect(gold, Offset(w * .12f, h * .80f), Size(w * .76f, h * .05f))
        drawRect(gold, Offset(w * .06f, h * .87f), Size(w * .88f, h * .06f))
    }
}
