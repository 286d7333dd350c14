/*
 * Draws a dashboard's decorative artwork with Compose and lays out its cards and bottom navigation
 * bar. The three Canvas composables paint fixed shapes from fractions of their own size, so each
 * one scales with whatever size the caller's modifier gives it. RoyalScreenshotCard builds the
 * shared framed, glossed and optionally clickable card. The metric, action and account composables
 * each pass it a minimum height, a brush, flags and an accessibility label, then arrange a glyph
 * and text inside it. RoyalScreenshotNavigation draws four equal-width buttons with dividers,
 * taking each icon from the private RoyalNavigationIcon, while colours and brushes come from
 * RoyalDashboardReference.
 */
package com.branotor.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun RoyalDashboardHeaderGlow(modifier: Modifier = Modifier) {
    // Every coordinate is a fraction of the canvas size while stroke widths are in dp, so the
    // lines keep their thickness as the area grows.
    Canvas(modifier) {
        val glow = Color(0xFF21B8FF)
        // Both slanted strokes start on the top edge and stop short of the bottom; on a 200 px
        // wide canvas this one runs from x = 64 at the top to x = 92 near the bottom.
        drawLine(
            glow.copy(alpha = .53f),
            Offset(size.width * .32f, 0f),
            Offset(size.width * .46f, size.height * .98f),
            strokeWidth = 1.4.dp.toPx(),
            cap = StrokeCap.Round
        )
        drawLine(
            glow.copy(alpha = .35f),
            Offset(size.width * .71f, 0f),
            Offset(size.width * .60f, size.height * .85f),
            strokeWidth = 2.dp.toPx(),
            cap = StrokeCap.Round
        )
        // The rule's centre sits 1.4dp above the bottom and its stroke is 1.4dp wide, so it covers
        // 0.7dp to 2.1dp above the edge and is not cut off by the canvas.
        drawLine(
            RoyalDashboardReference.Gold.copy(alpha = .64f),
            Offset(0f, size.height - 1.4.dp.toPx()),
            Offset(size.width, size.height - 1.4.dp.toPx()),
            strokeWidth = 1.4.dp.toPx()
        )
    }
}

@Composable
fun RoyalDashboardShield(modifier: Modifier = Modifier) {
    // Shapes paint in call order, so the outline goes down first and the chart marks are drawn
    // over it.
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        val gold = RoyalDashboardReference.Gold
        // The outline is mirrored about the vertical centre: each right-side x has a partner at 1
        // minus that x, such as .91 and .09 for the shoulders, and the halves meet at (.5, .06) on
        // top and (.5, .96) at the tip.
        val path = Path().apply {
            moveTo(w * .5f, h * .06f)
            cubicTo(w * .70f, h * .15f, w * .82f, h * .16f, w * .91f, h * .17f)
            lineTo(w * .85f, h * .66f)
            cubicTo(w * .79f, h * .80f, w * .67f, h * .88f, w * .50f, h * .96f)
            cubicTo(w * .33f, h * .88f, w * .21f, h * .80f, w * .15f, h * .66f)
            lineTo(w * .09f, h * .17f)
            cubicTo(w * .18f, h * .16f, w * .30f, h * .15f, w * .50f, h * .06f)
            close()
        }
        drawPath(path, gold, style = Stroke(width = 3.dp.toPx(), join = StrokeJoin.Round))
        val mark = 2.4.dp.toPx()
        // Rising trend arrow
        drawLine(gold, Offset(w * .27f, h * .66f), Offset(w * .41f, h * .52f), mark, StrokeCap.Round)
        drawLine(gold, Offset(w * .41f, h * .52f), Offset(w * .52f, h * .57f), mark, StrokeCap.Round)
        drawLine(gold, Offset(w * .52f, h * .57f), Offset(w * .75f, h * .32f), mark, StrokeCap.Round)
        // These two short strokes leave the tip at (.75, .32), one running left to .62 and one
        // running down to .45, and form the head of the arrow.
        drawLine(gold, Offset(w * .62f, h * .32f), Offset(w * .75f, h * .32f), mark, StrokeCap.Round)
        drawLine(gold, Offset(w * .75f, h * .32f), Offset(w * .75f, h * .45f), mark, StrokeCap.Round)
        // Bar chart columns
        drawRoundRect(gold, Offset(w * .29f, h * .69f), Size(w * .11f, h * .09f), CornerRadius(1.dp.toPx()))
        // Each column's top plus its height equals .78 (.69 + .09, .64 + .14, .56 + .22), so the
        // three bars share one baseline and grow taller from left to right.
        drawRoundRect(gold, Offset(w * .45f, h * .64f), Size(w * .11f, h * .14f), CornerRadius(1.dp.toPx()))
        drawRoundRect(gold, Offset(w * .61f, h * .56f), Size(w * .11f, h * .22f), CornerRadius(1.dp.toPx()))
    }
}

@Composable
fun RoyalDashboardDiya(modifier: Modifier = Modifier) {
    // Later draws cover earlier ones: the two translucent circles sit at the back, then the flame
    // path and its small bright centre at 42% height, then the bowl below.
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        val centerX = w / 2f
        // The glow radii are fractions of the width only, so on a canvas taller than it is wide
        // the circles stay round but do not grow with the height.
        drawCircle(
            Color(0xFFFFC324).copy(alpha = .13f),
            radius = w * .47f,
            center = Offset(centerX, h * .46f)
        )
        drawCircle(
            Color(0xFFFFAD28).copy(alpha = .24f),
            radius = w * .31f,
            center = Offset(centerX, h * .48f)
        )
        // The flame is closed from two curves that leave the top point at 12% height, meet at 55%
        // height and return, one bulging left and one right.
        val flame = Path().apply {
            moveTo(centerX, h * .12f)
            cubicTo(w * .30f, h * .32f, w * .43f, h * .45f, centerX, h * .55f)
            cubicTo(w * .70f, h * .43f, w * .66f, h * .27f, centerX, h * .12f)
            close()
        }
        drawPath(flame, Color(0xFFFFB300))
        drawCircle(
            Color(0xFFFFF7A0),
            radius = w * .075f,
            center = Offset(centerX, h * .42f)
        )
        // The bowl starts at 58% height, below the flame's lowest point at 55%, so the two shapes
        // do not overlap.
        val bowl = Path().apply {
            moveTo(w * .12f, h * .58f)
            quadraticTo(w * .50f, h * .65f, w * .88f, h * .58f)
            quadraticTo(w * .78f, h * .95f, w * .50f, h * .86f)
            quadraticTo(w * .23f, h * .95f, w * .12f, h * .58f)
            close()
        }
        // With default bounds, verticalGradient spans the whole canvas height, so the bowl, which
        // lies in the lower part of the canvas, only shows the lower portion of this three-colour
        // ramp.
        drawPath(
            bowl,
            brush = Brush.verticalGradient(
                listOf(Color(0xFFFFFF87), Color(0xFFFF9B00), Color(0xFFAC3508))
            )
        )
        // The wider stroke lies along the bowl's top edge, and the shorter one at 95% height sits
        // beneath the bowl as its base.
        drawLine(
            Color(0xFFFFF2AC),
            Offset(w * .12f, h * .59f),
            Offset(w * .88f, h * .59f),
            strokeWidth = 2.dp.toPx(),
            cap = StrokeCap.Round
        )
        drawLine(
            Color(0xFFFFD85D),
            Offset(w * .24f, h * .95f),
            Offset(w * .76f, h * .95f),
            strokeWidth = 1.5.dp.toPx(),
            cap = StrokeCap.Round
        )
    }
}

/**
 * The card is built as nested bands, where each clip and background is followed by padding so the
 * next layer is inset. A null onClick leaves the card without a click handler, and enabled then
 * has no effect. specialSavingFinish only lowers the gloss alphas, while softGoldFrame swaps the
 * outer brush, the middle band colour and the rim strength.
 */
@Composable
fun RoyalScreenshotCard(
    modifier: Modifier = Modifier,
    gradient: Brush = RoyalDashboardReference.Action,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    accessibleLabel: String? = null,
    specialSavingFinish: Boolean = false,
    softGoldFrame: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    // The corner radii step down from 19dp to 17dp to 15dp as the 2.75dp and 1dp paddings move
    // each band inward, so the bands keep a matching rounded outline.
    val expandedShape = RoundedCornerShape(19.dp)
    val contentShape = RoundedCornerShape(17.dp)
    val frameShape = RoundedCornerShape(15.dp)
    val frame = if (softGoldFrame) {
        RoyalDashboardReference.SoftGoldenBorder
    } else {
        RoyalDashboardReference.GoldenBorder
    }
    // Modifier order sets the layering: shadow and outer frame, then the middle band, then the
    // gradient face. Because clickable follows the paddings and the last clip, only the 15dp face
    // takes touches and its ripple stays inside frameShape, and the 3.75dp ring around it does not
    // respond.
    Box(
        modifier
            .shadow(9.dp, expandedShape)
            .clip(expandedShape)
            .background(frame)
            .padding(2.75.dp)
            .clip(contentShape)
            .background(Color(if (softGoldFrame) 0xFF745A34 else 0xFF9C5D12))
            .padding(1.dp)
            .clip(frameShape)
            .background(gradient)
            .then(
                if (onClick != null) {
                    Modifier.clickable(
                        enabled = enabled,
                        role = Role.Button,
                        onClick = onClick
                    )
                } else {
                    Modifier
                }
            )
            .then(
                if (accessibleLabel != null) {
                    Modifier.semantics(mergeDescendants = false) {
                        contentDescription = accessibleLabel
                    }
                } else {
                    Modifier
                }
            )
    ) {
        // Gloss overlay
        Box(
            Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.White.copy(alpha = if (specialSavingFinish) .14f else .33f),
                            Color.White.copy(alpha = if (specialSavingFinish) .04f else .10f),
                            Color.Transparent,
                            Color.Black.copy(alpha = if (specialSavingFinish) .21f else .34f)
                        )
                    )
                )
        )
        // Inner gold rim
        Box(
            Modifier
                .matchParentSize()
                .border(
                    1.dp,
                    Brush.linearGradient(
                        listOf(
                            Color.White.copy(alpha = if (softGoldFrame) .52f else .91f),
                            RoyalDashboardReference.Gold.copy(alpha = if (softGoldFrame) .38f else .55f),
                            Color(0xFFAD6508).copy(alpha = .8f)
                        )
                    ),
                    frameShape
                )
        )
        // This box is declared after the gloss and rim boxes, so it is drawn on top of both; its
        // 5dp and 4dp padding keeps content clear of the 1dp rim.
        Box(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 5.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

@Composable
fun RoyalScreenshotMetric(
    title: String,
    amount: String,
    symbol: String,
    gradient: Brush,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Metrics always use the soft gold frame with the normal gloss, and the label joins title and
    // amount with a comma, so "Income" and "500" are read as "Income, 500".
    RoyalScreenshotCard(
        modifier = modifier.heightIn(min = 83.dp),
        gradient = gradient,
        softGoldFrame = true,
        onClick = onClick,
        accessibleLabel = "$title, $amount"
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 2.dp, vertical = 2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Only the exact string "badge-indian-rupee" is drawn as a glyph inside a 36dp
            // circular badge; any other symbol is shown as plain 23sp text, so a glyph name that
            // does not match is printed literally.
            if (symbol == "badge-indian-rupee") {
                Box(
                    Modifier
                        .size(36.dp)
                        .shadow(2.dp, CircleShape)
                        .clip(CircleShape)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color(0xFF24466C), Color(0xFF08152D))
                            )
                        )
                        .border(1.5.dp, Color(0xFFFFEAA0), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    DashboardGlyph(symbol, Color(0xFFFFEB85), Modifier.size(29.dp))
                }
            } else {
                Text(
                    symbol,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 23.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            Text(
                title,
                color = Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 13.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.fillMaxWidth()
            )
            // Amounts longer than 12 characters drop from 15sp to 12sp: "12,34,567.00" has 12
            // characters and stays at 15sp, while "1,23,45,678.00" has 14 and shrinks.
            Text(
                amount,
                color = RoyalDashboardReference.Gold,
                fontSize = if (amount.length > 12) 12.sp else 15.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
fun RoyalScreenshotAction(
    title: String,
    subtitle: String,
    symbol: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconOnly: Boolean = false
) {
    // The brush is decided by iconOnly first: a labelled action always gets Action, while an
    // icon-only action gets AttendanceAction for "calendar", TravelAction for "car" and Action for
    // any other symbol.
    RoyalScreenshotCard(
        modifier = modifier.heightIn(min = 69.dp),
        gradient = when {
            !iconOnly -> RoyalDashboardReference.Action
            symbol == "calendar" -> RoyalDashboardReference.AttendanceAction
            symbol == "car" -> RoyalDashboardReference.TravelAction
            else -> RoyalDashboardReference.Action
        },
        onClick = onClick,
        accessibleLabel = "$title - $subtitle"
    ) {
        // In icon-only mode the title and subtitle are not drawn, but they still form the "title -
        // subtitle" accessibility label set above; the glyph sits in a 56dp circle with
        // DashboardGlyphWord under it.
        if (iconOnly) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(
                            Brush.radialGradient(
                                listOf(
                                    Color(0xFF193E66).copy(alpha = .94f),
                                    Color(0xFF06102A).copy(alpha = .71f)
                                )
                            )
                        )
                        .border(1.dp, RoyalDashboardReference.GoldenBorder, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    DashboardGlyph(symbol, RoyalDashboardReference.Gold, Modifier.size(39.dp))
                }
                DashboardGlyphWord(symbol, RoyalDashboardReference.Gold)
            }
        } else {
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The labelled layout stacks a 27dp glyph, a 2dp gap, then the title and subtitle,
                // each limited to two lines and ellipsized.
                DashboardGlyph(symbol, RoyalDashboardReference.Gold, Modifier.size(27.dp))
                Spacer(Modifier.height(2.dp))
                Text(
                    title,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    subtitle,
                    color = Color(0xFFFFE5A6),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Composable
fun RoyalScreenshotAccount(
    name: String,
    amount: String,
    symbol: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val label = Color.White
    // Accounts always use the reduced gloss and the soft frame, take their brush from
    // accountBrush(name), and pass enabled through, so the click can be switched off while the
    // card stays visible.
    RoyalScreenshotCard(
        modifier = modifier.heightIn(min = 96.dp),
        gradient = RoyalDashboardReference.accountBrush(name),
        specialSavingFinish = true,
        softGoldFrame = true,
        onClick = onClick,
        enabled = enabled,
        accessibleLabel = "$name Account, $amount"
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 1.dp, vertical = 1.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Only the exact name "Saving" gets RoyalSavingsBankIcon; any other name shows symbol
            // as 27sp text.
            if (name == "Saving") {
                RoyalSavingsBankIcon(Modifier.size(43.dp))
            } else {
                Text(
                    symbol,
                    fontSize = 27.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // "Sports & Recreation" gets a forced break after the ampersand. Names over 15
            // characters use 10sp, so that name, with 19 characters, gets 10sp, while "Saving",
            // with 6, gets 11sp.
            Text(
                if (name == "Sports & Recreation") "Sports &\nRecreation" else name,
                color = label,
                fontSize = if (name.length > 15) 10.sp else 11.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                lineHeight = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.fillMaxWidth()
            )
            // "Account" is fixed under every name, and the accessibility label adds the same word,
            // giving for example "Saving Account, 500".
            Text(
                "Account",
                color = label.copy(alpha = .95f),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 11.sp,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
            )
            // This uses the same 12-character size rule as the metric amounts.
            Text(
                amount,
                color = RoyalDashboardReference.Gold,
                fontSize = if (amount.length > 12) 12.sp else 15.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Draws one of four fixed icons chosen by kind, using canvas fractions and a 2.5dp gold stroke; a
 * kind other than "home", "reports", "diary" or "more" matches no branch and draws nothing.
 */
@Composable
private fun RoyalNavigationIcon(kind: String, modifier: Modifier = Modifier) {
    Canvas(modifier) {
        val w = size.width
        val h = size.height
        val stroke = 2.5.dp.toPx()
        val color = RoyalDashboardReference.Gold
        // This local helper turns four fractions into one rounded stroke, so each icon line reads
        // as start and end points.
        fun line(x1: Float, y1: Float, x2: Float, y2: Float) {
            drawLine(color, Offset(w * x1, h * y1), Offset(w * x2, h * y2), stroke, StrokeCap.Round)
        }
        when (kind) {
            "home" -> {
                // The roof rises from both sides to a peak at (.5, .13), the walls at x = .23 and
                // .77 run down to .89, a floor joins them, and the filled door ends on that floor
                // because .63 + .26 = .89.
                line(.12f, .48f, .50f, .13f)
                line(.50f, .13f, .88f, .48f)
                line(.23f, .40f, .23f, .89f)
                line(.77f, .40f, .77f, .89f)
                line(.23f, .89f, .77f, .89f)
                drawRoundRect(
                    color,
                    Offset(w * .45f, h * .63f),
                    Size(w * .14f, h * .26f),
                    CornerRadius(1.dp.toPx())
                )
            }
            "reports" -> {
                // All three bars end at .90 (.56 + .34, .34 + .56, .14 + .76) and are .18 wide
                // with .09 gaps, for example .15 + .18 = .33 up to the next bar at .42.
                val bar = 1.dp.toPx()
                drawRoundRect(color, Offset(w * .15f, h * .56f), Size(w * .18f, h * .34f), CornerRadius(bar))
                drawRoundRect(color, Offset(w * .42f, h * .34f), Size(w * .18f, h * .56f), CornerRadius(bar))
                drawRoundRect(color, Offset(w * .69f, h * .14f), Size(w * .18f, h * .76f), CornerRadius(bar))
            }
            "diary" -> {
                // An outlined page holds three text lines that get shorter toward the bottom, and
                // the two strokes at its lower right cross its edge.
                drawRoundRect(
                    color,
                    Offset(w * .15f, h * .10f),
                    Size(w * .65f, h * .78f),
                    CornerRadius(3.dp.toPx()),
                    style = Stroke(stroke)
                )
                line(.27f, .30f, .66f, .30f)
                line(.27f, .45f, .59f, .45f)
                line(.27f, .60f, .54f, .60f)
                line(.53f, .78f, .83f, .50f)
                line(.74f, .45f, .88f, .56f)
            }
            "more" -> {
                // Four filled squares form a two-by-two grid; each is .29 wide, so the first spans
                // .17 to .46 and the second starts at .55, leaving a .09 gap.
                for (x in listOf(.17f, .55f)) {
                    for (y in listOf(.17f, .55f)) {
                        drawRoundRect(color, Offset(w * x, h * y), Size(w * .29f, h * .29f), CornerRadius(3.dp.toPx()))
                    }
                }
            }
        }
    }
}

@Composable
fun RoyalScreenshotNavigation(
    onDashboard: () -> Unit,
    onReports: () -> Unit,
    onDiary: () -> Unit,
    onMore: () -> Unit
) {
    // label, icon kind, click action
    val items = listOf(
        Triple("Dashboard", "home", onDashboard),
        Triple("Reports", "reports", onReports),
        Triple("Digital Diary", "diary", onDiary),
        Triple("More", "more", onMore)
    )
    val outerShape = RoundedCornerShape(27.dp)
    val innerShape = RoundedCornerShape(24.dp)
    // The bar uses the same banded construction as the card: a soft gold outer band, a 2.5dp
    // inset, then the Footer brush, with radii stepping from 27dp to 24dp.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 2.dp, vertical = 3.dp)
            .shadow(9.dp, outerShape)
            .clip(outerShape)
            .background(RoyalDashboardReference.SoftGoldenBorder)
            .padding(2.5.dp)
            .clip(innerShape)
            .background(RoyalDashboardReference.Footer)
            .padding(horizontal = 5.dp, vertical = 6.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each Triple is split into label, icon kind and handler. A 1dp divider goes before
            // every item except the first, so four items get three dividers, and weight(1f) shares
            // the remaining width equally.
            items.forEachIndexed { index, (label, icon, onClick) ->
                if (index > 0) {
                    Box(
                        Modifier
                            .width(1.dp)
                            .height(47.dp)
                            .background(RoyalDashboardReference.Gold.copy(alpha = .7f))
                    )
                }
                // clickable comes before padding, so the whole column, at least 66dp tall and
                // including its padding, responds to taps.
                Column(
                    Modifier
                        .weight(1f)
                        .heightIn(min = 66.dp)
                        .clickable(role = Role.Button, onClick = onClick)
                        .padding(horizontal = 2.dp, vertical = 2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(3.dp)
                ) {
                    RoyalNavigationIcon(icon, Modifier.size(32.dp))
                    // The gold label and the underline bar depend only on position, so index 0
                    // gets both on every call.
                    Text(
                        label,
                        color = if (index == 0) RoyalDashboardReference.Gold else Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 12.sp,
                        maxLines = 2
                    )
                    if (index == 0) {
                        // The underline is 68% of the column's width and 3dp tall, with corners
                        // rounded to match.
                        Box(
                            Modifier
                                .fillMaxWidth(.68f)
                                .height(3.dp)
                                .clip(RoundedCornerShape(3.dp))
                                .background(RoyalDashboardReference.Gold)
                        )
                    }
                }
            }
        }
    }
}
