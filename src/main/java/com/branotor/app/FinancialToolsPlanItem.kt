/*
 * Composes one plan row: invoke reads the plan at the given index, works out its status for today
 * with planStatus and whether it is fully paid, then hands all of that, with the three w
 * delegates, to FinancialToolsPlanCardContent inside a RoyalRecordCard.
 */
package com.branotor.app

import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.w
import androidx.compose.ui.h

import com.branotor.app.data.FinancialPlan
import com.branotor.app.ui.theme.RoyalRecordCard

import kotlin.jvm.functions.Function4

private class FinancialToolsPlanItem(private val items: List<FinancialPlan>, private val today: String, private val busyDelegate: w<Boolean>, private val editingDelegate: w<FinancialPlan?>, private val deletingDelegate: w<FinancialPlan?>) : Function4<b, Int, g, Int, Unit> {
      override fun invoke(`$this$items`: b, index: Int, `$composer`: g, `$changed`: Int) {
        i.d(`$composer`, "CN(it)178@8834L22:LazyDsl.kt#428nma");
        var `$dirty` = `$changed`;
        // Unless $changed already sets a bit of mask 6, S on the scope ORs in 4 or 2; the index
        // likewise gets 32 or 16 under mask 48.
        if ((`$changed` and 6) == 0) {
          `$dirty` = `$dirty` or (if (`$composer`.S(`$this$items`)) 4 else 2)
        };
        if ((`$changed` and 48) == 0) {
          `$dirty` = `$dirty` or (if (`$composer`.n(index)) 32 else 16)
        };
        // The first argument is false only when $dirty and 147 is 146; $changed 0 with both checks
        // false gives 2 or 16, which is 18, so the card is built.
        if (`$composer`.j((`$dirty` and 147) != 146, `$dirty` and 1)) {
          if (i.c()) {
            i.h(802480018, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
          };
          val plan: FinancialPlan = items.get(index);
          `$composer`.T(-674409115);
          i.d(`$composer`, "CN(plan)*118@7054L2068,118@7013L2109:FinancialTools.kt#ufawmm");
          val status: String = planStatus(plan, today);
          // A plan is completed once paid reaches the target: 5000 paid of 5000 counts, as does
          // any overpayment.
          val completed: Boolean = plan.paidPaise >= plan.targetPaise;
          RoyalRecordCard(l0.f(h.a_3, 0.0f, 1, null), null, null, null, null, androidx.compose.runtime.internal.b.c(-1980133062, true, FinancialToolsPlanCardContent(plan, completed, status, busyDelegate, editingDelegate, deletingDelegate), `$composer`, 54), `$composer`, 196614, 30);
          `$composer`.D();
          if (i.c()) {
            i.g()
          }
        } else {
          `$composer`.f()
        }
      }
    }
