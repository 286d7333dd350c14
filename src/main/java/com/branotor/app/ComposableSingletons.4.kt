/*
 * Holds fixed pieces of text output for the notes screen and the website page, grouped into two
 * nested objects named after those files. Each field is built once, when its object is first used,
 * by passing b.b an integer key, false and a lambda, and the result is cast to a Function3 taking
 * an i0, a g and an Int, or to a Function2 without the i0. Every lambda takes the same path: it
 * records a tag string on the g, then asks the g through j whether to run, using bits of its Int
 * argument. If j says yes, it calls u0.b with one fixed string; otherwise it calls f on the g.
 * Around the u0.b call, i.h runs before and i.g after, each only when i.c() returns true.
 */
package com.branotor.app

import androidx.compose.foundation.layout.i0
import androidx.compose.material3.b0
import androidx.compose.material3.u0
import androidx.compose.runtime.g
import androidx.compose.runtime.i
import androidx.compose.runtime.internal.b

/**
 * Compose compiler-generated static lambdas for this module.
 */
internal object ComposableSingletons {

  /** Singletons for NotesScreen.kt */
  internal object NotesScreenKt {

    /**
     * The key 879141972 appears as the field name, as the first argument to b.b and inside the i.h
     * call, always with the same value, and no two fields here share a key. The i0 parameter is
     * never read by this lambda or by any other lambda in these objects.
     */
    internal val `lambda$879141972`: Function3<i0, g, Int, Unit> =
      /**
       * "＋ नया Note / Task" button label
       *
       * NotesScreen.kt:163
       */
      b.b(
        879141972, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C163@5372L25:NotesScreen.kt#ufawmm")
          // The first argument to j is false only when bit 4 of $changed is set and bit 0 is
          // clear. For example, $changed = 16 gives 16 and 0x11 = 16, so j gets false, and 1 and
          // 16 = 0 as its second argument. $changed = 17 gives 17, so j gets true, with 1 as its
          // second argument. j's answer alone picks between the body and f.
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            // i.c() is asked here and asked again after u0.b, so i.h and i.g are each skipped
            // whenever it returns false at that moment.
            if (i.c()) {
              // The name string repeats the key given to b.b and the file position from the doc
              // comment, so editing the key here alone leaves the two out of step.
              i.h(879141972, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$879141972.<anonymous> (NotesScreen.kt:163)")
            }
            // Only the text is specific to this entry; the other arguments are nulls, 0L, 0 and
            // false, followed by $composer, 6, 0 and 262142. Nothing here depends on the lambda's
            // inputs apart from $composer.
            u0.b("\uff0b नया Note / Task", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            // This branch is taken when j returns false, so u0.b and the i.h/i.g pair are not run
            // at all on this call.
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    internal val `lambda$434048575`: Function3<i0, g, Int, Unit> =
      /**
       * "Delete permanently" button label
       *
       * NotesScreen.kt:328
       */
      b.b(
        434048575, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C328@11703L11,328@11657L64:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(434048575, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$434048575.<anonymous> (NotesScreen.kt:328)")
            }
            // Unlike the plain entries, the third argument is read from b0 through $composer on
            // every run instead of being 0L, and the last integer is 262138 rather than 262142.
            // The 🗑 Delete entry further down uses the same pair.
            u0.b("Delete permanently", null, b0.a.a(`$composer`, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262138)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    /**
     * Its body matches the second Cancel entry near the end of this object apart from key and tag.
     * The two are separate objects, so changing the text of one leaves the other as it is.
     */
    internal val `lambda$-177220483`: Function3<i0, g, Int, Unit> =
      /**
       * "Cancel" text button content
       *
       * NotesScreen.kt:330
       */
      b.b(
        -177220483, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C330@11820L14:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(-177220483, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$-177220483.<anonymous> (NotesScreen.kt:330)")
            }
            u0.b("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    /**
     * This is one of four Function2 fields. Having no i0 parameter, it is called with only the g
     * and the Int, and its bit test uses mask 3 against 2 instead of 0x11 against 16.
     */
    internal val `lambda$-1427806312`: Function2<g, Int, Unit> =
      /**
       * Delete-confirmation title text
       *
       * NotesScreen.kt:315
       */
      b.b(
        -1427806312, false,
        { `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C315@10838L27:NotesScreen.kt#ufawmm")
          // $changed = 2 gives 2 and 3 = 2, so j gets false and 0. $changed = 3 gives 3, so j gets
          // true and 1. $changed = 0 gives 0, so j gets true and 0.
          if (`$composer`.j((`$changed` and 3) != 2, 1 and `$changed`)) {
            if (i.c()) {
              i.h(-1427806312, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$-1427806312.<anonymous> (NotesScreen.kt:315)")
            }
            u0.b("Delete note / task?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function2<g, Int, Unit>

    /**
     * This field pairs with the ▶ entry below; the two bodies differ only in key, tag string and
     * the single character passed to u0.b.
     */
    internal val `lambda$1307069556`: Function3<i0, g, Int, Unit> =
      /**
       * "◀" button label
       *
       * NotesScreen.kt:479
       */
      b.b(
        1307069556, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C479@17077L9:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(1307069556, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$1307069556.<anonymous> (NotesScreen.kt:479)")
            }
            u0.b("◀", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    /**
     * Like ◀, it is a Function3 whose i0 argument is ignored, so both arrows render the same way
     * regardless of what is passed in that slot.
     */
    internal val `lambda$425181149`: Function3<i0, g, Int, Unit> =
      /**
       * "▶" button label
       *
       * NotesScreen.kt:489
       */
      b.b(
        425181149, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C489@17362L9:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(425181149, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$425181149.<anonymous> (NotesScreen.kt:489)")
            }
            u0.b("▶", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    /**
     * This entry sits next to the 🗑 Delete entry but passes 0L as the third argument, so only the
     * delete text takes the value read from b0.
     */
    internal val `lambda$980801409`: Function3<i0, g, Int, Unit> =
      /**
       * "✏ Edit" button label
       *
       * NotesScreen.kt:652
       */
      b.b(
        980801409, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C652@23679L14:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(980801409, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$980801409.<anonymous> (NotesScreen.kt:652)")
            }
            u0.b("✏ Edit", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    internal val `lambda$1527194050`: Function3<i0, g, Int, Unit> =
      /**
       * "🗑 Delete" button label
       *
       * NotesScreen.kt:656
       */
      b.b(
        1527194050, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C656@23822L11,656@23782L58:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(1527194050, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$1527194050.<anonymous> (NotesScreen.kt:656)")
            }
            // The value from b0.a.a is read anew with $composer on each run rather than fixed when
            // the field is built; only the text stays constant.
            u0.b("🗑 Delete", null, b0.a.a(`$composer`, b0.b).c(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262138)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    /**
     * Particulars, Remarks and the status label below are Function2 fields like the title entry,
     * so they are tested with mask 3 against 2.
     */
    internal val `lambda$-1685314061`: Function2<g, Int, Unit> =
      /**
       * "Particulars" label
       *
       * NotesScreen.kt:745
       */
      b.b(
        -1685314061, false,
        { `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C745@26356L19:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 3) != 2, 1 and `$changed`)) {
            if (i.c()) {
              i.h(-1685314061, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$-1685314061.<anonymous> (NotesScreen.kt:745)")
            }
            u0.b("Particulars", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function2<g, Int, Unit>

    /**
     * Apart from key, tag and text, this body is identical to the Particulars entry above.
     */
    internal val `lambda$-393177430`: Function2<g, Int, Unit> =
      /**
       * "Remarks" label
       *
       * NotesScreen.kt:754
       */
      b.b(
        -393177430, false,
        { `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C754@26692L15:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 3) != 2, 1 and `$changed`)) {
            if (i.c()) {
              i.h(-393177430, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$-393177430.<anonymous> (NotesScreen.kt:754)")
            }
            u0.b("Remarks", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function2<g, Int, Unit>

    /**
     * The literal mixes Latin and Devanagari script and is passed unchanged to u0.b, like every
     * other string here.
     */
    internal val `lambda$-1943209266`: Function2<g, Int, Unit> =
      /**
       * "Other status / अपना status" label
       *
       * NotesScreen.kt:880
       */
      b.b(
        -1943209266, false,
        { `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C880@32392L34:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 3) != 2, 1 and `$changed`)) {
            if (i.c()) {
              i.h(-1943209266, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$-1943209266.<anonymous> (NotesScreen.kt:880)")
            }
            u0.b("Other status / अपना status", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function2<g, Int, Unit>

    /**
     * Save and the Cancel after it are built like the other Function3 entries. Because they are
     * object fields, they are created once and every caller that reads them receives the same
     * instance.
     */
    internal val `lambda$551923526`: Function3<i0, g, Int, Unit> =
      /**
       * "Save" button label
       *
       * NotesScreen.kt:1036
       */
      b.b(
        551923526, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C1036@39300L12:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(551923526, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$551923526.<anonymous> (NotesScreen.kt:1036)")
            }
            u0.b("Save", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>

    /**
     * This is the second Cancel in this object, with its own key -1954551320 and its own tag
     * string, separate from the Cancel entry keyed -177220483.
     */
    internal val `lambda$-1954551320`: Function3<i0, g, Int, Unit> =
      /**
       * "Cancel" button label
       *
       * NotesScreen.kt:1042
       */
      b.b(
        -1954551320, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C1042@39427L14:NotesScreen.kt#ufawmm")
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(-1954551320, `$changed`, -1, "com.branotor.app.ComposableSingletons\$NotesScreenKt.lambda\$-1954551320.<anonymous> (NotesScreen.kt:1042)")
            }
            u0.b("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>
  }

  /** Singletons for OfficialWebsitePage.kt */
  internal object OfficialWebsitePageKt {

    /**
     * This is the only field of this object and is built and run like the Function3 entries above,
     * but its tag and name strings name OfficialWebsitePage.kt. Because it lives in its own nested
     * object, reading it initialises only this object, not NotesScreenKt.
     */
    internal val `lambda$-1535870757`: Function3<i0, g, Int, Unit> =
      /**
       * "Retry" button label
       *
       * OfficialWebsitePage.kt:86
       */
      b.b(
        -1535870757, false,
        { it: i0, `$composer`: g, `$changed`: Int ->
          i.d(`$composer`, "C86@4636L13:OfficialWebsitePage.kt#ufawmm")
          // This is the same bit test as above: $changed = 16 sends j false and 0, while $changed
          // = 1 sends it true and 1.
          if (`$composer`.j((`$changed` and 0x11) != 16, 1 and `$changed`)) {
            if (i.c()) {
              i.h(-1535870757, `$changed`, -1, "com.branotor.app.ComposableSingletons\$OfficialWebsitePageKt.lambda\$-1535870757.<anonymous> (OfficialWebsitePage.kt:86)")
            }
            u0.b("Retry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 262142)
            if (i.c()) {
              i.g()
            }
          } else {
            // As in every entry, f is the only call made on this branch.
            `$composer`.f()
          }
        },
      ) as Function3<i0, g, Int, Unit>
  }
}
