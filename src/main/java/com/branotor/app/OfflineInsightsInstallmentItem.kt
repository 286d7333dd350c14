/*
 * Composes one installment row: invoke takes the row index, reads that installment from items and
 * passes RoyalRecordCard a content lambda that builds a column node step by step. The column holds
 * a row with the month label and the payment, then a principal and interest line and a balance
 * line, with every amount formatted by planMoney. Column and row are emitted by the same sequence
 * of steps, and each i.f and G made for them is matched by an i.e or O in reverse order.
 */
package com.branotor.app

import androidx.compose.foundation.layout.d0
import androidx.compose.foundation.layout.g0
import androidx.compose.foundation.layout.i0
import androidx.compose.foundation.layout.l0
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.u
import androidx.compose.foundation.layout.v
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.j0
import androidx.compose.ui.h
import androidx.compose.ui.layout.a
import androidx.compose.ui.unit.b

import com.branotor.app.ui.theme.RoyalRecordCard

import androidx.compose.foundation.lazy.b as LazyScope

import kotlin.jvm.functions.Function4

/**
 * Keeps only the installment list the rows index into, so each call depends on items, the index
 * and the composer alone.
 */
private class OfflineInsightsInstallmentItem(private val items: List<FinancialCalculations.Installment>) : Function4<LazyScope, Int, g, Int, Unit> {
      override fun invoke(`$this$items`: LazyScope, index: Int, `$composer`: g, `$changed`: Int) {
        i.d(`$composer`, "CN(it)178@8834L22:LazyDsl.kt#428nma");
        var `$dirty` = `$changed`;
        // When $changed has neither bit of mask 6 set, the scope is checked with S: true ORs in 4
        // and false ORs in 2. The index gets the same treatment under mask 48, with 32 or 16.
        if ((`$changed` and 6) == 0) {
          `$dirty` = `$dirty` or (if (`$composer`.S(`$this$items`)) 4 else 2)
        };
        if ((`$changed` and 48) == 0) {
          `$dirty` = `$dirty` or (if (`$composer`.n(index)) 32 else 16)
        };
        // The first argument is false only when $dirty and 147 equals 146; with $changed 0 and
        // both checks false, $dirty is 2 or 16, which is 18, and 18 and 147 is 18, so the card is
        // composed.
        if (`$composer`.j((`$dirty` and 147) != 146, `$dirty` and 1)) {
          if (i.c()) {
            i.h(802480018, `$dirty`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
          };
          // An index outside items throws here, before anything is composed for the row.
          val installment: FinancialCalculations.Installment = items.get(index);
          `$composer`.T(-1815426722);
          i.d(`$composer`, "CN(installment)*240@18134L795,240@18093L836:FinancialTools.kt#ufawmm");
          RoyalRecordCard(l0.f(h.a_3, 0.0f, 1, null), null, null, null, null, androidx.compose.runtime.internal.b.c(-1070458903, true, { `$this$RoyalRecordCard`: u, `$composer`: g, `$changed`: Int ->
            i.d(`$composer`, "C241@18156L755:FinancialTools.kt#ufawmm");
            // With $changed 16, 16 and 17 equals 16, so the column is skipped and only f runs;
            // with 0 or 17 the column is built.
            if (`$composer`.j((`$changed` and 17) != 16, `$changed` and 1)) {
              if (i.c()) {
                i.h(-1070458903, `$changed`, -1, "com.branotor.app.OfflineInsights.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FinancialTools.kt:241)")
              };
              val content: h = d0.g(h.a_3, b.c(14.0f));
              val verticalArrangement = androidx.compose.foundation.layout.g.a.l(b.c(5.0f));
              i.f(`$composer`, 1341605231, "CC(Column)N(modifier,verticalArrangement,horizontalAlignment,content)87@4443L61,88@4509L134:Column.kt#2w3rfo");
              // measurePolicy combines verticalArrangement with an alignment and is written into
              // the column node by the updater below, along with the materialized content
              // modifier.
              val measurePolicy: a = s.a(verticalArrangement, androidx.compose.ui.b.a_3.f(), `$composer`, 6);
              i.f(`$composer`, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh");
              val compositeKeyHash: Int = androidx.compose.runtime.e.b(`$composer`, 0).hashCode();
              val localMap: androidx.compose.runtime.m = `$composer`.v();
              val materialized: h = androidx.compose.ui.g.c(`$composer`, content);
              val nodeFactory = androidx.compose.ui.node.g.d_3.b();
              i.f(`$composer`, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp");
              if (`$composer`.R() !is androidx.compose.runtime.a<*>) androidx.compose.runtime.e.c();
              `$composer`.G();
              // t chooses between passing nodeFactory to V and calling x; the updater writes that
              // follow run in both cases.
              if (`$composer`.t()) {
                `$composer`.V(nodeFactory)
              } else {
                `$composer`.x()
              };
              // The updater writes the measure policy, the local map, the key hash, a call with no
              // value and then the materialized modifier; the row's updater repeats this order
              // with its own values.
              val columnUpdater: g = j0.a(`$composer`);
              j0.d(columnUpdater, measurePolicy, androidx.compose.ui.node.g.d_3.d());
              j0.d(columnUpdater, localMap, androidx.compose.ui.node.g.d_3.f());
              j0.b(columnUpdater, compositeKeyHash, androidx.compose.ui.node.g.d_3.c());
              j0.c(columnUpdater, androidx.compose.ui.node.g.d_3.a());
              j0.d(columnUpdater, materialized, androidx.compose.ui.node.g.d_3.e());
              i.f(`$composer`, 2093002350, "C89@4557L9:Column.kt#2w3rfo");
              val columnScope: u = v.a;
              i.f(`$composer`, 597323871, "C242@18264L337,246@18748L10,246@18626L143,247@18866L10,247@18794L95:FinancialTools.kt#ufawmm");
              val content1: h = l0.f(h.a_3, 0.0f, 1, null);
              val horizontalArrangement = androidx.compose.foundation.layout.g.a.c();
              i.f(`$composer`, 844473419, "CC(Row)N(modifier,horizontalArrangement,verticalAlignment,content)99@5125L58,100@5188L131:Row.kt#2w3rfo");
              // The row gets its own measure policy from horizontalArrangement, and its own key
              // hash, local map and modifier from content1.
              val rowMeasurePolicy: a = g0.a(horizontalArrangement, androidx.compose.ui.b.a_3.g(), `$composer`, 6);
              i.f(`$composer`, -1159599143, "CC(Layout)P(!1,2)81@3355L27,84@3521L416:Layout.kt#80mrfh");
              val rowCompositeKeyHash: Int = androidx.compose.runtime.e.b(`$composer`, 0).hashCode();
              val rowLocalMap: androidx.compose.runtime.m = `$composer`.v();
              val rowMaterialized: h = androidx.compose.ui.g.c(`$composer`, content1);
              val rowNodeFactory = androidx.compose.ui.node.g.d_3.b();
              i.f(`$composer`, -553112988, "CC(ReusableComposeNode)N(factory,update,content)399@15590L9:Composables.kt#9igjgp");
              if (`$composer`.R() !is androidx.compose.runtime.a<*>) androidx.compose.runtime.e.c();
              `$composer`.G();
              if (`$composer`.t()) {
                `$composer`.V(rowNodeFactory)
              } else {
                `$composer`.x()
              };
              val rowUpdater: g = j0.a(`$composer`);
              j0.d(rowUpdater, rowMeasurePolicy, androidx.compose.ui.node.g.d_3.d());
              j0.d(rowUpdater, rowLocalMap, androidx.compose.ui.node.g.d_3.f());
              j0.b(rowUpdater, rowCompositeKeyHash, androidx.compose.ui.node.g.d_3.c());
              j0.c(rowUpdater, androidx.compose.ui.node.g.d_3.a());
              j0.d(rowUpdater, rowMaterialized, androidx.compose.ui.node.g.d_3.e());
              i.f(`$composer`, 1456264949, "C101@5233L9:Row.kt#2w3rfo");
              val rowScope: i0 = androidx.compose.foundation.layout.j0.a;
              i.f(`$composer`, 963284234, "C243@18373L64,244@18525L11,244@18466L109:FinancialTools.kt#ufawmm");
              // The label is plain concatenation, so month 3 reads as Month 3; the payment beside
              // it is formatted by planMoney.
              u0.b("Month " + installment.month, null, 0L, null, 0L, null, androidx.compose.ui.text.font.g.f.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 1572864, 0, 262078);
              u0.b(planMoney(installment.payment), null, b0.a.a(`$composer`, b0.b).k(), null, 0L, null, androidx.compose.ui.text.font.g.f.b(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 1572864, 0, 262074);
              // These six calls pair off, innermost first, with the five i.f calls and the G made
              // for the row, so the principal and balance texts below are emitted in the column
              // rather than in the row.
              i.e(`$composer`);
              i.e(`$composer`);
              `$composer`.O();
              i.e(`$composer`);
              i.e(`$composer`);
              i.e(`$composer`);
              // Both amounts go through planMoney and are joined by a middle dot, so principal and
              // interest share one line.
              u0.b("Principal " + planMoney(installment.principal) + " · Interest " + planMoney(installment.interest), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b0.a.d(`$composer`, b0.b).c(), `$composer`, 0, 0, 131070);
              u0.b("Balance " + planMoney(installment.balance), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, b0.a.d(`$composer`, b0.b).h(), `$composer`, 0, 0, 131070);
              // The same six-call pattern now pairs off with what was opened for the column, after
              // which the card content is complete.
              i.e(`$composer`);
              i.e(`$composer`);
              `$composer`.O();
              i.e(`$composer`);
              i.e(`$composer`);
              i.e(`$composer`);
              if (i.c()) {
                i.g()
              }
            } else {
              `$composer`.f()
            }
          }, `$composer`, 54), `$composer`, 196614, 30);
          // D pairs with the T made right after the installment was read.
          `$composer`.D();
          if (i.c()) {
            i.g()
          }
        } else {
          `$composer`.f()
        }
      }
    }
