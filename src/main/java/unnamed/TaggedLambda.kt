/*
 * Dispatches one `invoke` call to one of many unrelated behaviours picked by the byte `kind`,
 * working on two captured values and the call's argument. These include forwarding interactions,
 * registering accessibility listeners on resume, cancelling a job, filtering text-field changes,
 * drawing over content, placing a child, building a selection menu, scaling a packed offset,
 * dispatching scroll and drawing outlines. Each branch casts `first`, `second` and the argument to
 * the types that tag expects, so a tag paired with the wrong values fails with a
 * `ClassCastException`. Some branches create further `TaggedLambda` instances (25 creates tag-24
 * menu actions, 28 creates a tag-27 draw block), so one class plays several callback roles.
 * Side-effect branches return `Unit`; the others return a boolean, a new entry or a result object.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineStart
import java.util.concurrent.CancellationException

/**
 * Single-argument callback that picks its behaviour from [kind] and works on the
 * two captured values [first] and [second].
 */
class TaggedLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte,
) : Function1<Any?, Any?> {
    /**
     * Stores the pair under kind 29, which no numbered branch matches, so `invoke` falls to the
     * else branch and returns a `TaggedEffectResult` built from the two values in this
     * constructor's parameter order.
     */
    constructor(second: androidx.compose.runtime.w, first: androidx.compose.foundation.interaction.c) : this(
        first,
        second,
        29
    )

    // The leading argument is accepted but not stored.
    constructor(unused: Any?, first: Any?, second: Any?, kind: Byte) : this(
        first,
        second,
        kind
    )

    /**
     * The meaning of `p1` depends on `kind`; branches 0, 2, 6, 9–13 and 16 ignore it entirely.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            // Hands the captured emitted interaction to `first.b`; the argument is ignored.
            0 -> {
                val first = first as androidx.compose.foundation.interaction.c
                val second = second as EmittedInteraction
                first.b(second)
                return Unit
            }

            // Acts on lifecycle events, but only `ON_RESUME` changes anything; every other event
            // returns `Unit` untouched.
            1 -> {
                val first = first as AccessibilityStateListener
                val second = second as AccessibilityManager
                val p1 = p1 as Lifecycle.Event
                if (p1 == Lifecycle.Event.ON_RESUME) {
                    // The current enabled flag is written before the listener is added, so the
                    // state is correct even if no change callback ever arrives.
                    val enabled = second.isEnabled
                    first.accessibilityEnabled.setValue(enabled)
                    second.addAccessibilityStateChangeListener(first)
                    // The touch-exploration listener is optional; when it is null, only the plain
                    // accessibility listener is registered.
                    val touchListener = first.touchExplorationListener
                    if (touchListener != null) {
                        val touchExplorationEnabled = second.isTouchExplorationEnabled
                        touchListener.touchExplorationEnabled.setValue(touchExplorationEnabled)
                        second.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener is registered only from API 33 up, even when it is
                    // non-null, since the registration call lives in `AccessibilityApi33`.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = first.servicesListener
                        if (servicesListener != null) {
                            val primaryEnabled = AccessibilityStateListener.queryPrimaryServiceEnabled(second)
                            servicesListener.primaryServiceEnabled.setValue(primaryEnabled)
                            val secondaryEnabled = AccessibilityStateListener.querySecondaryServiceEnabled(second)
                            servicesListener.secondaryServiceEnabled.setValue(secondaryEnabled)
                            AccessibilityApi33.addServicesStateListener(
                                second,
                                ListenerAdapters.toServicesStateListener(servicesListener)
                            )
                        }
                    }
                }
                return Unit
            }

            // Cancels the owned job and then passes `Unit` to the held continuation's `T`. Both
            // fields are set to null afterwards, so a repeated call finds nothing and does
            // nothing.
            2 -> {
                val first = first as JobOwnerNode
                val second = second as ContinuationHolder
                val job = first.job
                if (job != null) {
                    job.cancel()
                }
                first.job = null
                val continuation = second.continuation
                if (continuation != null) {
                    continuation.T(Unit)
                }
                second.continuation = null
                return Unit
            }

            // Forwards the new value to `second` only when it is not equal to the captured value,
            // so re-reporting an identical `TextFieldValue` is swallowed.
            3 -> {
                val first = first as TextFieldValue
                val second = second as Function1<Any?, Any?>
                val p1 = p1 as TextFieldValue
                if (first != p1) {
                    second.invoke(p1)
                }
                return Unit
            }

            // Content is drawn first, so the `X0` call with the captured values lands on top of
            // it.
            4 -> {
                val first = first as androidx.compose.ui.graphics.m
                val second = second as androidx.compose.ui.graphics.d
                val p1 = p1 as ContentDrawingScope
                p1.drawContent()
                androidx.compose.ui.graphics.drawscope.a.X0(p1, first, second, 0f, null, null, 0, 60, null)
                return Unit
            }

            // Same as tag 4, but the path comes from the captured `PathShape`.
            5 -> {
                val first = first as PathShape
                val second = second as androidx.compose.ui.graphics.d
                val p1 = p1 as ContentDrawingScope
                p1.drawContent()
                androidx.compose.ui.graphics.drawscope.a.X0(p1, first.path, second, 0f, null, null, 0, 60, null)
                return Unit
            }

            // Removes the captured waiter from the list held by the node's owner; the owner must
            // be a `WaiterList`.
            6 -> {
                val first = first as NodeLink
                val second = second as Waiter
                (first.owner as WaiterList).remove(second)
                return Unit
            }

            7 -> {
                val first = first as LegacyFieldState
                val second = second as androidx.compose.ui.graphics.d
                val p1 = p1 as ContentDrawingScope
                p1.drawContent()
                // The overlay is drawn only while the selection or the cursor is visible; both
                // state values are cast to `Boolean`, so they must hold non-null booleans.
                if (first.selectionVisible.value as Boolean || first.cursorVisible.value as Boolean) {
                    androidx.compose.ui.graphics.drawscope.a.r0(p1, second, 0L, 0L, 0f, null, 126)
                }
                return Unit
            }

            // Inserts text and reports whether it did: true only for an enabled, non-read-only
            // field; otherwise false and nothing changes.
            8 -> {
                val first = first as FieldSemanticsConfig
                val p1 = p1 as AnnotatedString
                val handled: Boolean
                if (!first.readOnly && first.enabled) {
                    val session = first.state.inputSession
                    if (session != null) {
                        // With an active input session, composition is finished before the text is
                        // committed. The processor's result goes to the session before
                        // `onValueChange` sees it.
                        val commands = listOf<TextEditCommand>(FinishComposingCommand(), CommitCommand(p1, 1))
                        val state = first.state
                        val processor = state.editProcessor
                        val onValueChange = state.onValueChange
                        val newValue = processor.apply(commands)
                        session.updateState(null, newValue)
                        onValueChange.invoke(newValue)
                    } else {
                        // Without a session, the pasted text replaces the range between the offset
                        // from `c.h` on the packed selection and the low 32 bits of that
                        // selection.
                        val text = first.value.text().replaceRange(
                            androidx.compose.ui.text.c.h(first.value.selection()),
                            (first.value.selection() and 0xffffffffL).toInt(),
                            p1
                        ).toString()
                        val start = androidx.compose.ui.text.c.h(first.value.selection())
                        // The new collapsed selection sits at the pasted length plus that offset;
                        // pasting "XY" at offset 1 gives 3.
                        val selection = androidx.compose.ui.text.d.a(p1.text.length + start)
                        first.state.onValueChange.invoke(TextFieldValue(text, selection))
                    }
                    handled = true
                } else {
                    handled = false
                }
                return handled
            }

            // Wraps the view and the function in a `ViewCallbackHandle` and returns it in a result
            // tagged 8.
            9 -> {
                val first = first as View
                val second = second as Function0<*>
                val handle = ViewCallbackHandle(first, second)
                return TaggedDisposableResult(handle, 8)
            }

            10 -> {
                val first = first as androidx.compose.foundation.interaction.c
                val second = second as QueuedInteraction
                first.b(second)
                return Unit
            }

            // `Handler.removeCallbacks` drops any still-pending posts of the captured task; one
            // already running is unaffected.
            11 -> {
                val first = first as HandlerScheduler
                val second = second as ScheduledTask
                first.handler.removeCallbacks(second)
                return Unit
            }

            // Passes the animation to `first.a.b`, sets `first.b` to true, and returns a result
            // tagged 2 holding both.
            12 -> {
                val first = first as androidx.compose.animation.core.k
                val second = second as RunningAnimation
                first.a.b(second)
                first.b.setValue(true)

                return TaggedEffectResult(
                    first,
                    second,
                    2
                )
            }

            // Adds the captured key to the entry's keys and returns a result tagged 3 holding the
            // entry and key.
            13 -> {
                val first = first as RegistryEntry
                val second = second
                first.keys.add(second)
                return TaggedEffectResult(first, second, 3)
            }

            // Builds a new entry from the captured owner, the map argument and the captured
            // parent.
            14 -> {
                val first = first as RegistryOwner
                val second = second as RegistryParent
                val p1 = p1 as Map<*, *>
                return RegistryEntry(first, p1, second)
            }

            // Adds selection paths for the whole text, from offset 0 to the full length of the
            // layout's annotated string.
            15 -> {
                val first = first as SelectionPathBuilder
                val second = second as TextSelection
                val p1 = p1 as LayoutResult
                SelectionPaths.addRange(first, second, p1, 0, p1.multiParagraph.intrinsics.annotatedString.text.length)
                return Unit
            }

            16 -> {
                val first = first as HandleRegistry
                val second = second as RegisteredHandle
                first.remove(second.key)
                return Unit
            }

            // Offsets are converted to pixels with `roundToPx`. `rtlAware` picks `placeRelative`
            // over `place`.
            17 -> {
                val first = first as OffsetNode
                val second = second as LayoutPlaceable
                val p1 = p1 as PlacingScope
                if (first.rtlAware) {
                    PlacingScope.placeRelative(p1, second, p1.roundToPx(first.x), p1.roundToPx(first.y))
                } else {
                    PlacingScope.place(p1, second, p1.roundToPx(first.x), p1.roundToPx(first.y))
                }
                return Unit
            }

            18 -> {
                val first = first as androidx.compose.runtime.i0<*>
                val second = second as androidx.compose.runtime.i0<*>
                val p1 = p1 as androidx.compose.ui.graphics.drawscope.a
                // The stroke width and the half-icon-size radius are both converted through `R`
                // before drawing.
                val strokeWidth = p1.R(androidx.compose.material3.i0.c_3)
                val color = (first.value as androidx.compose.ui.graphics.e).k()
                val radius = p1.R(androidx.compose.ui.unit.b.c(RadioTokens.iconSize / 2.0f))
                // The ring radius is reduced by half the stroke width; a radius of 10 with stroke
                // 2 passes 9.
                val halfStroke = strokeWidth / 2.0f
                androidx.compose.ui.graphics.drawscope.a.K0(
                    p1,
                    color,
                    radius - halfStroke,
                    0L,
                    0f,
                    androidx.compose.ui.graphics.drawscope.c(strokeWidth, 0f, 0, 0, null, 30, null),
                    null,
                    0,
                    108,
                    null
                )
                // The inner dot is drawn only while the animated size in `second` compares greater
                // than zero. Its radius is also reduced by half the stroke.
                if (androidx.compose.ui.unit.b.b(
                        (second.value as androidx.compose.ui.unit.b).f(),
                        androidx.compose.ui.unit.b.c(0f)
                    ) > 0
                ) {
                    androidx.compose.ui.graphics.drawscope.a.K0(
                        p1,
                        (first.value as androidx.compose.ui.graphics.e).k(),
                        p1.R((second.value as androidx.compose.ui.unit.b).f()) - halfStroke,
                        0L,
                        0f,
                        FillStyle.INSTANCE,
                        null,
                        0,
                        108,
                        null
                    )
                }
                return Unit
            }

            // Records why the runner closed, under `stateLock` so the cause and the `ShutDown`
            // state are set together.
            19 -> {
                val first = first as CompositionRunner
                val second = second as Throwable?
                val p1 = p1 as Throwable?
                synchronized(first.stateLock) {
                    var cause: Throwable? = null
                    // With no captured failure, `closeCause` becomes null whatever `p1` holds.
                    // Otherwise a non-cancellation `p1` is attached to it as suppressed, and the
                    // captured failure is kept as the cause.
                    if (second != null) {
                        if (p1 != null) {
                            if (p1 !is CancellationException) {
                                cause = p1
                            }
                            if (cause != null) {
                                CommonDefs.addSuppressed(second, cause)
                            }
                        }
                        cause = second
                    }
                    first.closeCause = cause
                    first.runState.setValue(RunState.ShutDown)
                }
                return Unit
            }

            // Completes the deferred result with the argument first, then notifies the observer if
            // one is present.
            20 -> {
                val first = first as ResultTarget
                val second = second as ResultObserver?
                (first as DeferredResult).completeWith(p1)
                second?.onResult(p1)
                return Unit
            }

            21 -> {
                val first = first as ScrollNode
                val second = second as ScrollingLogic
                val p1 = p1 as ScrollRequest
                // The delta goes through `b.b` with mask 1 for horizontal and 2 otherwise, with a
                // factor of -1 when the request is reversed and 1 when not.
                val delta = androidx.compose.ui.geometry.b.g(
                    if (p1.reversed) -1.0f else 1.0f,
                    if (second.orientation == ScrollOrientation.Horizontal) androidx.compose.ui.geometry.b.b(p1.delta, 0f, 1)
                    else androidx.compose.ui.geometry.b.b(p1.delta, 0f, 2)
                )
                val logic = first.scrollLogic
                // `latestSource` is set before the overscroll call, which reads it back from
                // `logic`.
                logic.latestSource = 1
                val overscroll = logic.overscrollEffect
                // The overscroll effect is used only when one exists and the state can scroll in
                // at least one direction; otherwise the delta goes straight to `dispatchScroll`.
                if (overscroll != null && (logic.scrollableState.canScrollForward() || logic.scrollableState.canScrollBackward())) {
                    overscroll.a(delta, logic.latestSource, logic.performScroll)
                } else {
                    logic.dispatchScroll(logic.scrollScope, delta, 1)
                }
                return Unit
            }

            22 -> {
                val first = first as kotlinx.coroutines.c
                val second = second as PasteTarget
                val p1 = p1 as AnnotatedString
                // `UNDISPATCHED` starts the tag-14 suspend block in the caller's thread right
                // away, running until its first suspension.
                kotlinx.coroutines.a.a(first, null, CoroutineStart.UNDISPATCHED, TaggedSuspendLambda(second, p1, null, 14), 1, null)
                return Unit
            }

            // Stores the new selection and always calls `second` with it, null included. Handles
            // are updated only for a non-null selection.
            23 -> {
                val first = first as SelectionController
                val second = second as Function1<Any?, Any?>
                val p1 = p1 as TextSelection?
                first.selectionState.setValue(p1)
                if (p1 != null) {
                    first.updateHandles()
                }
                second.invoke(p1)
                return Unit
            }

            // Runs the menu action, then closes the session unless the optional condition returns
            // false; a null condition always closes.
            24 -> {
                val first = first as Function0<*>
                val second = second as TaggedSelectionAction?
                val p1 = p1 as MenuSession
                first.invoke()
                if (if (second != null) second.invoke() as Boolean else true) {
                    p1.close()
                }
                return Unit
            }

            // Rebuilds the selection menu: invalidates, conditionally adds Copy and Select all,
            // then invalidates again so the added items are picked up.
            25 -> {
                val first = first as SelectionController
                val second = second as Context
                val p1 = p1 as MenuBuilder
                p1.invalidateItems()
                val items = p1.items
                val menuGroup = MenuGroup.Autofill
                val hasSelection = first.hasSelection()
                // Copy's action is tag 5 of `TaggedSelectionAction`, wrapped in a tag-24 lambda
                // with no condition, so choosing it always closes the menu.
                val copyAction = TaggedSelectionAction(first, 5)
                val resources = second.resources
                val copyItemAction = TaggedLambda(
                    copyAction,
                    null,
                    24
                )

                // Copy is offered only while there is a selection.
                if (hasSelection) {
                    val copyKey = CommonDefs.copyItemKey
                    val string: String = resources.getString(android.R.string.copy)
                    items.add(MenuItem(copyKey, string, android.R.attr.actionModeCopyDrawable, copyItemAction))
                }
                val menuGroup2 = MenuGroup.Autofill
                val registry = first.registry
                val list = registry.sort(first.containerCoordinates())
                // "Select all" is offered unless every selectable with text is fully selected.
                var allSelected = true
                // Selectables with empty text are skipped. An empty list leaves `allSelected`
                // true, so Select all is not offered.
                if (list.isNotEmpty()) {
                    val size = list.size
                    for (i in 0 until size) {
                        val selectable = list[i] as Selectable
                        val text = selectable.getText()
                        if (text.text.length != 0) {
                            // A selectable counts as fully selected only when the distance between
                            // its start and end offsets equals its text length. With text length 5
                            // and offsets 4 and 0, the distance is 4, so Select all is offered.
                            val selection = registry.subselections().get(selectable.selectableId) as TextSelection?
                            if (selection == null ||
                                Math.abs(selection.start.offset - selection.end.offset) != text.text.length
                            ) {
                                allSelected = false
                                break
                            }
                        }
                    }
                }
                // Select all uses tag 7 as the action and tag 6 as the condition, so the menu
                // stays open whenever tag 6 returns false.
                val selectAllCondition = TaggedSelectionAction(first, 6)
                val selectAllAction = TaggedSelectionAction(first, 7)
                val resources2 = second.resources
                val selectAllItemAction = TaggedLambda(
                    selectAllAction,
                    selectAllCondition,
                    24
                )

                if (!allSelected) {
                    val selectAllKey = CommonDefs.selectAllItemKey
                    val string2: String = resources2.getString(android.R.string.selectAll)
                    items.add(
                        MenuItem(selectAllKey, string2, android.R.attr.actionModeSelectAllDrawable, selectAllItemAction)
                    )
                }
                p1.invalidateItems()

                return Unit
            }

            // Scales a packed offset: the high 32 bits hold x, the low 32 bits hold y, both as
            // float bits.
            26 -> {
                val first = first as ScaleState
                val second = second as androidx.compose.runtime.w
                val p1 = p1 as androidx.compose.ui.geometry.c
                val scale = (first.scale.value as Number).toFloat()
                // For example, argument (2, 3) with scale 1.5 gives (3, 4.5).
                val x = Float.fromBits((p1.a shr 32).toInt()) * scale
                val y = Float.fromBits((p1.a and 0xffffffffL).toInt()) * scale
                // The state is written only when either scaled component differs from the stored
                // one, so an unchanged offset causes no state write.
                if (Float.fromBits(((second.value as androidx.compose.ui.geometry.c).a shr 32).toInt()) != x ||
                    Float.fromBits(((second.value as androidx.compose.ui.geometry.c).a and 0xffffffffL).toInt()) != y
                ) {
                    val packed = androidx.compose.ui.geometry.c.a(
                        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    )
                    second.setValue(androidx.compose.ui.geometry.c(packed))
                }
                return Unit
            }

            // Draws the outline with the colour read from `colorRef` at draw time, so a colour
            // change needs no new outline.
            27 -> {
                val first = first as ShapeOutline
                val second = second as ColorHolder
                OutlineDrawing.drawOutline(
                    p1 as androidx.compose.ui.graphics.drawscope.a,
                    first,
                    (second.colorRef.get() as androidx.compose.ui.graphics.e).k()
                )
                return Unit
            }

            28 -> {
                val first = first as androidx.compose.ui.graphics.r
                val second = second as ColorHolder
                val p1 = p1 as DrawCacheScope
                // The outline is built from the cache's size and layout direction when this branch
                // runs. The tag-27 block registered behind the content reuses it on every draw,
                // while the colour is read each time.
                val outline = first.a(
                    p1.cacheParams.size(),
                    p1.cacheParams.layoutDirection,
                    p1
                )
                return p1.onDrawBehind(
                    TaggedDrawBlock(
                        TaggedLambda(
                            outline,
                            second,
                            27
                        ),
                        7
                    )
                )
            }

            else -> {
                // Kind 29 from the secondary constructor and any other unmatched kind land here,
                // returning a result tagged 4 with `second` ahead of `first`.
                val second = second as androidx.compose.runtime.w
                val first = first as androidx.compose.foundation.interaction.c
                return TaggedEffectResult(
                    second,
                    first,
                    4
                )
            }
        }
    }
}
