/*
 * Holds six fixed composable lambdas for the calculator screen as properties of one object, each
 * built once from a numeric key and a function reference passed to b.b. The record card is built
 * in two steps: recordCardItemLambda passes recordCardContentLambda into RoyalRecordCard, and that
 * content lays out three help texts on how % and × are read. The remaining bodies each pass a
 * single fixed string, such as the sample "200 × 10%", to u0.b. Every body runs its content only
 * when composer.j accepts the changed flags, and otherwise takes the else branch to composer.f().
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.v
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.runtime.j0
import androidx.compose.ui.h
import androidx.compose.ui.layout.a

import com.branotor.app.ui.theme.RoyalRecordCard

object `ComposableSingletons$RoyalCalculatorKt` {
  /**
   * The getter name, the b.b key and the i.h key carry the same number, here 366642510; a negative
   * key shows an underscore in the name, as in getLambda$_620456992$app.
   */
  @get:JvmName("getLambda\$366642510\$app")
  internal val expressionLabelLambda: Function2<g, Int, Unit> = b.b(366642510, false,
      ::expressionLabelContent) as Function2<g, Int, Unit>

  @get:JvmName("getLambda\$1918297039\$app")
  internal val percentLabelLambda: Function2<g, Int, Unit> = b.b(1918297039, false,
      ::percentLabelContent) as Function2<g, Int, Unit>

  @get:JvmName("getLambda\$_620456992\$app")
  internal val calculateButtonLambda: Function3<i0, g, Int, Unit> = b.b(-620456992, false,
      ::calculateButtonContent) as Function3<i0, g, Int, Unit>

  /**
   * recordCardItemContent reads this property only when its body runs, after the object is
   * initialized, so the order of these declarations does not decide whether it is set.
   */
  @get:JvmName("getLambda\$1730112278\$app")
  internal val recordCardContentLambda: Function3<u, g, Int, Unit> = b.b(1730112278, false,
      ::recordCardContent) as Function3<u, g, Int, Unit>

  @get:JvmName("getLambda\$471547726\$app")
  internal val recordCardItemLambda: Function3<androidx.compose.foundation.lazy.b, g, Int, Unit> =
      b.b(471547726, false,
          ::recordCardItemContent) as Function3<androidx.compose.foundation.lazy.b, g, Int, Unit>

  @get:JvmName("getLambda\$_515442350\$app")
  internal val clearHistoryButtonLambda: Function3<i0, g, Int, Unit> = b.b(-515442350, false,
      ::clearHistoryButtonContent) as Function3<i0, g, Int, Unit>

  private fun expressionLabelContent(composer: g, changed: Int) {
    i.d(composer, "C88@3729L18:RoyalCalculator.kt#ufawmm")
    if (composer.j(changed and 0x3 != 0x2, changed and 0x1)) {
      if (i.c()) {
        i.h(366642510, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}RoyalCalculatorKt.lambda$366642510.<anonymous> (RoyalCalculator.kt:88)")
      }
      u0.b("Expression", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun percentLabelContent(composer: g, changed: Int) {
    i.d(composer, "C89@3791L17:RoyalCalculator.kt#ufawmm")
    if (composer.j(changed and 0x3 != 0x2, changed and 0x1)) {
      if (i.c()) {
        i.h(1918297039, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}RoyalCalculatorKt.lambda$1918297039.<anonymous> (RoyalCalculator.kt:89)")
      }
      // This is sample input only; by the help text below, a trailing % divides by 100, so 200 ×
      // 10% is 200 × 0.1 = 20.
      u0.b("200 × 10%", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun calculateButtonContent(buttonScope: i0, composer: g, changed: Int) {
    i.d(composer, "C158@8005L10,158@7962L66:RoyalCalculator.kt#ufawmm")
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(-620456992, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}RoyalCalculatorKt.lambda$-620456992.<anonymous> (RoyalCalculator.kt:158)")
      }
      // Unlike the plain labels, this call fills the slot before composer with b0.a.d(composer,
      // b0.b).k() and ends with 131070 instead of 262142. The help texts below use the same
      // pattern.
      u0.b("=  Calculate", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, b0.a.d(composer, b0.b).k(), composer, 6, 0, 131070)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun recordCardItemContent(itemScope: androidx.compose.foundation.lazy.b, composer: g,
      changed: Int) {
    i.d(composer, "C163@8098L635:RoyalCalculator.kt#ufawmm")
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(471547726, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}RoyalCalculatorKt.lambda$471547726.<anonymous> (RoyalCalculator.kt:163)")
      }
      // The card receives a full-size modifier built by l0.f on h.a_3, recordCardContentLambda as
      // its content, and the fixed values 196614 and 0x1e.
      RoyalRecordCard(l0.f(h.a_3, 0.0F, 1, null), null, null, null, null,
          recordCardContentLambda, composer, 196614, 0x1e)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun recordCardContent(cardScope: u, composer: g, changed: Int) {
    i.d(composer, "C164@8157L562:RoyalCalculator.kt#ufawmm")
    // The 0x11 mask ignores bits 1 to 3 of changed, so 0x10 and 0x1E both give false and 0x11
    // gives true.
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(1730112278, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}RoyalCalculatorKt.lambda$1730112278.<anonymous> (RoyalCalculator.kt:164)")
      }
      // Padded column with 6dp spacing, laid out inline
      val modifier: h = d0.g(h.a_3, androidx.compose.ui.unit.b.c(14.0F))
      val arrangement: androidx.compose.foundation.layout.g.c =
          androidx.compose.foundation.layout.g.a.l(androidx.compose.ui.unit.b.c(6.0F))
      i.f(composer, 1341605231,
          "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo")
      // s.a builds the measure policy from the 6dp arrangement and b.a_3.f(), and the updater
      // below passes it to the node together with localMap, the key hash and the modifier.
      val measurePolicy: a = s.a(arrangement, androidx.compose.ui.b.a_3.f(), composer, 6)
      i.f(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
      val compositeKeyHash = androidx.compose.runtime.e.b(composer, 0).hashCode()
      val localMap: androidx.compose.runtime.m = composer.v()
      val materialized: h = androidx.compose.ui.g.c(composer, modifier)
      val factory: Function0<androidx.compose.ui.node.g> = androidx.compose.ui.node.g.d_3.b()
      i.f(composer, -553112988,
          "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
      // This check on composer.R() comes before composer.G() and before the node is created or
      // reused.
      if (composer.R() !is androidx.compose.runtime.a) {
        androidx.compose.runtime.e.c()
      }
      composer.G()
      // Create the layout node when inserting, otherwise reuse the existing one
      if (composer.t()) {
        composer.V(factory)
      } else {
        composer.x()
      }
      val updater: g = j0.a(composer)
      j0.d(updater, measurePolicy, androidx.compose.ui.node.g.d_3.d())
      j0.d(updater, localMap, androidx.compose.ui.node.g.d_3.f())
      j0.b(updater, compositeKeyHash, androidx.compose.ui.node.g.d_3.c())
      j0.c(updater, androidx.compose.ui.node.g.d_3.a())
      j0.d(updater, materialized, androidx.compose.ui.node.g.d_3.e())
      i.f(composer, 2093002350, "C89@4557L9:Column.kt#2w3rfo")
      val columnScope: u = v.a
      i.f(composer, -1781559253,
          "C165@8303L10,165@8261L64,166@8463L10,166@8346L138,167@8628L10,167@8672L11,167@8505L196:RoyalCalculator.kt#ufawmm")
      // The three texts follow in column order. The first takes .l() from b0.a.d(composer, b0.b),
      // and the other two take .c().
      u0.b("How % works", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, b0.a.d(composer, b0.b).l(), composer, 6, 0, 131070)
      // By the rule in this text, 200 + 200 × 10% works out as 200 + 20 = 220, a 10% increase on
      // 200.
      u0.b(
          "A postfix % divides by 100: 200 × 10% = 20. For a 10% increase, enter 200 + 200 × 10%.",
          null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          b0.a.d(composer, b0.b).c(), composer, 6, 0, 131070)
      // This fetches the .c() value again into bodyStyle. The last call also fills its third slot
      // with b0.a.a(composer, b0.b).h() and ends with 131066.
      val bodyStyle: androidx.compose.ui.text.e = b0.a.d(composer, b0.b).c()
      u0.b(
          "Use × between brackets or numbers. Repeating divisions are rounded to 34 significant digits.",
          null, b0.a.a(composer, b0.b).h(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
          false, 0, 0, null, bodyStyle, composer, 6, 0, 131066)
      // Five i.e calls and composer.O() match the five i.f calls and composer.G() above, in
      // reverse order.
      i.e(composer)
      i.e(composer)
      composer.O()
      i.e(composer)
      i.e(composer)
      i.e(composer)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun clearHistoryButtonContent(buttonScope: i0, composer: g, changed: Int) {
    i.d(composer, "C175@9068L21:RoyalCalculator.kt#ufawmm")
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(-515442350, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}RoyalCalculatorKt.lambda$-515442350.<anonymous> (RoyalCalculator.kt:175)")
      }
      // This is a plain label like those at the top of the object, with null before composer and
      // 262142 as the last number.
      u0.b("Clear history", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
          0, null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }
}
