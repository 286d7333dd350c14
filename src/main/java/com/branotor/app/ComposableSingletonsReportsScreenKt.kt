/*
 * Holds eight fixed composable lambdas for the reports screen as properties of one object, each
 * built once by passing a numeric key and a function reference to b.b, then cast to a Function2 or
 * Function3 type. Six bodies pass a fixed label string to u0.b, one sets up a full-width padded
 * box holding a g0.a call, and one passes the "No transactions in this period" text to
 * RoyalEmptyState. Every body starts with i.d, tests the changed flags through composer.j, and
 * takes the else branch to composer.f() when that test is false. No body reads outside state, so
 * one shared instance of each lambda can serve every caller.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.layout.n
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.p
import androidx.compose.material3.g0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b
import androidx.compose.runtime.j0
import androidx.compose.ui.h
import androidx.compose.ui.layout.a

import com.branotor.app.ui.theme.RoyalEmptyState

object `ComposableSingletons$ReportsScreenKt` {
  /**
   * The getter name, the key passed to b.b and the key given to i.h in the body all carry the same
   * number, with an underscore for the minus sign: key -938543251 becomes
   * getLambda$_938543251$app. Keep all three in step when changing a key.
   */
  @get:JvmName("getLambda\$_938543251\$app")
  internal val accountTextLambda: Function2<g, Int, Unit> = b.b(-938543251, false,
      ::accountTextContent) as Function2<g, Int, Unit>

  @get:JvmName("getLambda\$1557073058\$app")
  internal val allAccountsTextLambda: Function2<g, Int, Unit> = b.b(1557073058, false,
      ::allAccountsTextContent) as Function2<g, Int, Unit>

  @get:JvmName("getLambda\$_632648092\$app")
  internal val subcategoryTextLambda: Function2<g, Int, Unit> = b.b(-632648092, false,
      ::subcategoryTextContent) as Function2<g, Int, Unit>

  @get:JvmName("getLambda\$1062873689\$app")
  internal val allSubcategoriesTextLambda: Function2<g, Int, Unit> = b.b(1062873689, false,
      ::allSubcategoriesTextContent) as Function2<g, Int, Unit>

  /**
   * From here on each lambda takes a receiver as its first parameter, so it is typed Function3 and
   * its body masks changed with 0x11 rather than 0x3.
   */
  @get:JvmName("getLambda\$920393117\$app")
  internal val exportExcelButtonLambda: Function3<i0, g, Int, Unit> = b.b(920393117, false,
      ::exportExcelButtonContent) as Function3<i0, g, Int, Unit>

  @get:JvmName("getLambda\$_1662359596\$app")
  internal val exportPdfButtonLambda: Function3<i0, g, Int, Unit> = b.b(-1662359596, false,
      ::exportPdfButtonContent) as Function3<i0, g, Int, Unit>

  /**
   * This lambda and the next are the only ones here whose receiver is
   * androidx.compose.foundation.lazy.b.
   */
  @get:JvmName("getLambda\$_1818182712\$app")
  internal val itemIconLambda: Function3<androidx.compose.foundation.lazy.b, g, Int, Unit> =
      b.b(-1818182712, false,
          ::itemIconContent) as Function3<androidx.compose.foundation.lazy.b, g, Int, Unit>

  @get:JvmName("getLambda\$_739871119\$app")
  internal val emptyStateLambda: Function3<androidx.compose.foundation.lazy.b, g, Int, Unit> =
      b.b(-739871119, false,
          ::emptyStateContent) as Function3<androidx.compose.foundation.lazy.b, g, Int, Unit>

  private fun accountTextContent(composer: g, changed: Int) {
    i.d(composer, "C357@10521L15:ReportsScreen.kt#ufawmm")
    // The first argument is false only when the two low bits of changed are exactly 0b10: changed
    // = 2 gives false, while 0, 1 and 3 give true. When composer.j returns false, the else branch
    // runs and u0.b is not called.
    if (composer.j(changed and 0x3 != 0x2, changed and 0x1)) {
      // i.h here and i.g after the label run only behind i.c() checks, and the key passed to i.h
      // repeats this lambda's own key.
      if (i.c()) {
        i.h(-938543251, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$-938543251.<anonymous> (ReportsScreen.kt:357)")
      }
      u0.b("Account", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun allAccountsTextContent(composer: g, changed: Int) {
    i.d(composer, "C378@11208L20:ReportsScreen.kt#ufawmm")
    if (composer.j(changed and 0x3 != 0x2, changed and 0x1)) {
      if (i.c()) {
        i.h(1557073058, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$1557073058.<anonymous> (ReportsScreen.kt:378)")
      }
      u0.b("All Accounts", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
          0, null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun subcategoryTextContent(composer: g, changed: Int) {
    i.d(composer, "C416@12296L19:ReportsScreen.kt#ufawmm")
    if (composer.j(changed and 0x3 != 0x2, changed and 0x1)) {
      if (i.c()) {
        i.h(-632648092, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$-632648092.<anonymous> (ReportsScreen.kt:416)")
      }
      u0.b("Subcategory", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun allSubcategoriesTextContent(composer: g, changed: Int) {
    i.d(composer, "C437@12999L25:ReportsScreen.kt#ufawmm")
    if (composer.j(changed and 0x3 != 0x2, changed and 0x1)) {
      if (i.c()) {
        i.h(1062873689, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$1062873689.<anonymous> (ReportsScreen.kt:437)")
      }
      u0.b("All Subcategories", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
          0, 0, null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun exportExcelButtonContent(buttonScope: i0, composer: g, changed: Int) {
    i.d(composer, "C520@16382L20:ReportsScreen.kt#ufawmm")
    // With a receiver the mask is 0x11: changed = 0x10 gives false and 0x11 gives true, while 0x12
    // also gives false because 0x12 and 0x11 is 0x10.
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(920393117, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$920393117.<anonymous> (ReportsScreen.kt:520)")
      }
      u0.b("Export Excel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun exportPdfButtonContent(buttonScope: i0, composer: g, changed: Int) {
    i.d(composer, "C550@17599L18:ReportsScreen.kt#ufawmm")
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(-1662359596, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$-1662359596.<anonymous> (ReportsScreen.kt:550)")
      }
      u0.b("Export PDF", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, null, composer, 6, 0, 262142)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }

  private fun itemIconContent(itemScope: androidx.compose.foundation.lazy.b, composer: g,
      changed: Int) {
    i.d(composer, "C566@17945L132:ReportsScreen.kt#ufawmm")
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(-1818182712, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$-1818182712.<anonymous> (ReportsScreen.kt:566)")
      }
      // Full-width box with 24dp padding, laid out inline
      val modifier: h = d0.g(l0.f(h.a_3, 0.0F, 1, null), androidx.compose.ui.unit.b.c(24.0F))
      val alignment: androidx.compose.ui.b = androidx.compose.ui.b.a_3.a()
      i.f(composer, 1042775818,
          "CC(Box)N(modifier,contentAlignment,propagateMinConstraints,content)71@3424L131:Box.kt#2w3rfo")
      // n.c builds the measure policy from the alignment above and false, and the updater below
      // hands it to the node.
      val measurePolicy: a = n.c(alignment, false)
      i.f(composer, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh")
      // hashCode() turns the object returned by androidx.compose.runtime.e.b into the Int that
      // j0.b stores.
      val compositeKeyHash = androidx.compose.runtime.e.b(composer, 0).hashCode()
      val localMap: androidx.compose.runtime.m = composer.v()
      val materialized: h = androidx.compose.ui.g.c(composer, modifier)
      val factory: Function0<androidx.compose.ui.node.g> = androidx.compose.ui.node.g.d_3.b()
      i.f(composer, -553112988,
          "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp")
      // This check on composer.R() runs before composer.G() and before any node is created or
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
      // Each value built above is passed with its own d_3 accessor, and the materialized modifier
      // goes last, after j0.c.
      j0.d(updater, measurePolicy, androidx.compose.ui.node.g.d_3.d())
      j0.d(updater, localMap, androidx.compose.ui.node.g.d_3.f())
      j0.b(updater, compositeKeyHash, androidx.compose.ui.node.g.d_3.c())
      j0.c(updater, androidx.compose.ui.node.g.d_3.a())
      j0.d(updater, materialized, androidx.compose.ui.node.g.d_3.e())
      i.f(composer, 1833054614, "C72@3469L9:Box.kt#2w3rfo")
      val boxScope: o = p.a
      i.f(composer, 223970426, "C566@18048L27:ReportsScreen.kt#ufawmm")
      // g0.a is the only call made inside the box, between the node setup and the closing calls.
      g0.a(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63)
      // The five i.f calls in this body are matched here in reverse order: two i.e calls for those
      // after composer.G(), then composer.O(), then three i.e calls for those before it. Adding a
      // step above means adding its counterpart here.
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

  private fun emptyStateContent(itemScope: androidx.compose.foundation.lazy.b, composer: g,
      changed: Int) {
    i.d(composer, "C568@18152L117:ReportsScreen.kt#ufawmm")
    if (composer.j(changed and 0x11 != 0x10, changed and 0x1)) {
      if (i.c()) {
        i.h(-739871119, changed, -1,
            "com.branotor.app.ComposableSingletons${'$'}ReportsScreenKt.lambda$-739871119.<anonymous> (ReportsScreen.kt:568)")
      }
      // Both strings are literals and the third argument is null, so the message stays the same
      // whatever period or filters are chosen.
      RoyalEmptyState("No transactions in this period",
          "Choose another date or change your account and category filters.", null, composer, 54,
          0x4)
      if (i.c()) {
        i.g()
      }
    } else {
      composer.f()
    }
  }
}
