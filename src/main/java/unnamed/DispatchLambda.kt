/*
 * Carries out one of twenty-four actions picked by kind, applying each to the call argument o with
 * the captured value as context. Kinds 0 to 22 each have a branch, and any other kind reaches the
 * final branch, which fails a pending holder. Kind 10 builds further instances of itself to walk
 * child nodes. resumeClaimed belongs to each instance and is read only by kind 11. Kinds 16 and 20
 * return true, kinds 0, 2, 3, 4, 8 and 10 return computed values, and the rest return Unit.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import android.view.MotionEvent
import java.util.concurrent.atomic.AtomicBoolean
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchLambda(val captured: Any?, val kind: Byte) :
  LambdaBase(1), (Any?) -> Any? {
  /**
   * Read only by kind 11. compareAndSet makes the resume happen once even when two threads invoke
   * this instance at the same time.
   */
  private val resumeClaimed = AtomicBoolean(false)

  override fun invoke(o: Any?): Any? {
    when (kind.toInt()) {
      0 ->
        return (o as androidx.compose.ui.focus.i).s1((captured as androidx.compose.ui.focus.b).a)
      1 -> {
        val scope = o as RulerScope
        val view = (captured as InsetsRulerHost).view
        // Rulers are provided only while at least one insets animation is active. Otherwise this
        // call leaves the scope unchanged.
        if (view.insetsListener.activeAnimations.count() > 0) {
          val defaultRulers = InsetsRulers.defaultRulers
          scope.active = true
          val node = scope.node
          val coordinates = node.coordinates()
          // Position and size are taken from the coordinates only while scope.position still
          // equals this packed constant, so they are set once unless position is reset to it.
          if (PackedOffset.equalsPacked(
              scope.position,
              9223372034707292159L
            )
          ) {
            scope.position =
              LayoutUtils.roundToPacked(coordinates.localToRoot(androidx.compose.ui.geometry.b.b))
            scope.size = coordinates.size()
          }
          node.owner().layoutDelegate.invalidate()
          val size = coordinates.size()
          val insetsByType = view.insetsListener.insetsByType
          // Size packs width in the high 32 bits and height in the low 32 bits, so
          // 0x0000019000000320 gives a width of 400 and a height of 800.
          val width = (size shr 32).toInt()
          val height = (size and 0xFFFFFFFFL).toInt()
          for (type in InsetsRulers.types) {
            val insets = insetsByType.lookup(type)
            val values = insets as InsetsValues
            InsetsRulers.provide(
              scope,
              (type as InsetsTypeRulers).startRuler,
              values.startInsets,
              width,
              height
            )
            // Start and end rulers are provided for every type. Source and target rulers are
            // provided only while that type's animating state is true.
            if (values.animating.value as Boolean) {
              InsetsRulers.provide(
                scope,
                values.sourceRuler,
                values.sourceInsets,
                width,
                height
              )
              InsetsRulers.provide(
                scope,
                values.targetRuler,
                values.targetInsets,
                width,
                height
              )
            }
            InsetsRulers.provide(
              scope,
              (type as InsetsTypeRulers).endRuler,
              values.endInsets,
              width,
              height
            )
          }
          val rectStates = view.insetsListener.rectStates
          if (rectStates.isNotEmpty()) {
            val rectRulers = view.insetsListener.rectRulers
            val stateItems = rectStates.items
            var index = 0
            val stateCount = rectStates.size
            // rectStates and rectRulers are read in parallel by index, and each rectangle feeds
            // its four edges to the matching rulers.
            while (index < stateCount) {
              @Suppress("UNCHECKED_CAST") val rectState = stateItems[index] as MutableState<Any?>
              val rulers = rectRulers[index] as RectRulers
              val bounds = rectState.value as Rect
              scope.provide(rulers.left(), bounds.left)
              scope.provide(rulers.top(), bounds.top)
              scope.provide(rulers.right(), bounds.right)
              scope.provide(rulers.bottom(), bounds.bottom)
              ++index
            }
          }
        }
        return Unit
      }
      2 ->
        return (captured as LabelMapper).map((o as LabelSource).value)
      3 ->
        return ResourceLabels.resolve(o as LabelSource, captured as Resources)
      4 -> {
        val scope = o as androidx.compose.runtime.p?
        return HandleDisposer(captured as ResourceHandle, 1.toByte())
      }
      5 ->
        {
          (captured as ConstraintsReceiver).applyConstraints(o as androidx.compose.ui.unit.a)
          return Unit
        }
      6 -> {
        val event = o as NodeEvent
        val node: ScopedNode = captured as AnimatedNode
        // An event that arrives while the node is detached is dropped, and no coroutine is
        // launched.
        if (node.attached) {
          @Suppress("UNCHECKED_CAST")
          val block = NodeSuspendBlock(node, event, null, 4.toByte()) as suspend CoroutineScope.() -> Unit
          node.scope().launch(block = block)
        }
        return Unit
      }
      7 -> {
        val drawScope = o as NodeDrawScope
        val drawBlock = captured as DrawBlock
        // The captured block draws first, so the content drawn after it lies on top.
        drawBlock.invoke(drawScope)
        drawScope.drawContent()
        return Unit
      }
      8 -> {
        val components = o as ColorComponents
        val colorSpace = captured as ColorSpaceSpec
        // Components are clamped before conversion: lightness and alpha to 0..1, axisA and axisB
        // to -0.5..0.5. For example, lightness 1.3 becomes 1.0 and axisA -0.7 becomes -0.5. NaN
        // fails both comparisons and passes through unchanged.
        val lightness = (if ((components.lightness < 0.0f)) 0.0f else components.lightness).let { if ((it > 1.0f)) 1.0f else it }
        val axisA = (if ((components.axisA < -0.5f)) -0.5f else components.axisA).let { if ((it > 0.5f)) 0.5f else it }
        val axisB = (if ((components.axisB < -0.5f)) -0.5f else components.axisB).let { if ((it > 0.5f)) 0.5f else it }

        val alpha = if ((components.alpha < 0.0f)) 0.0f else components.alpha

        // The color is built in ColorSpaces.oklab, then passed to e.b with the captured color
        // space, and the result is passed to e.a.
        val color = (if ((alpha > 1.0f)) 1.0f else alpha).let { v ->
          androidx.compose.ui.graphics.g.a(
            lightness,
            axisA,
            axisB,
            v,
            ColorSpaces.oklab
          )
        }.let { v -> androidx.compose.ui.graphics.e.b(v, colorSpace) }.let { v -> androidx.compose.ui.graphics.e.a(v) }

        return color
      }
      9 -> {
        val throwable = o as Throwable?
        if (throwable != null) {
          (captured as CancellationSignal).cancel()
        }
        return Unit
      }
      10 -> {
        val node = o as ChainNode
        // Detached nodes skip their subtree. For an attached node, a pending child is visited by a
        // fresh instance with the same captured value and kind. The child's descendants are
        // visited only when that visit returns ContinueTraversal. The pending links are then
        // cleared, so this node's pending child is handled once.
        val result = if (!node.delegateNode.attached) {
          TraversalAction.SkipSubtreeAndContinueTraversal
        } else {
          val pending = node.pendingChild
          if (pending != null) {
            val child = pending as ChainNode
            val visitor = DispatchLambda(captured as Holder, 10.toByte())
            if (visitor.invoke(child) == TraversalAction.ContinueTraversal) {
              NodeTraversal.visitDescendants(child, visitor)
            }
          }
          node.pendingChild = null
          node.pendingParent = null
          TraversalAction.ContinueTraversal
        }
        return result
      }
      11 -> {
        // The guard belongs to this instance, so only its first invocation resumes the target.
        if (resumeClaimed.compareAndSet(false, true)) {
          (captured as ResumeTarget).resume(Unit)
        }
        return Unit
      }
      12 -> {
        val drawScope: androidx.compose.ui.graphics.drawscope.a = o as androidx.compose.ui.graphics.drawscope.a
        val record: LayerRecord = captured as LayerRecord
        val clipPath = record.clipPath
        // Clipping applies only when clip is enabled, an outline exists and clipPath is non-null.
        // Otherwise the record draws unclipped.
        if (record.clipEnabled && record.hasOutline && clipPath != null) {
          val drawContext = drawScope.W()
          val previousSize = drawContext.currentSize()
          drawContext.canvas().save()
          try {
            ((drawContext.primary as Holder).content as ContextHolder).canvas().clip(clipPath)
            record.draw(drawScope)
          } finally {
            // Runs even if the clip or the draw throws, and passes the size read before the save
            // to DrawStateHelpers.restore.
            DrawStateHelpers.restore(drawContext, previousSize)
          }
        } else {
          record.draw(drawScope)
        }
        return Unit
      }
      13 -> {
        val drawScope = o as androidx.compose.ui.graphics.drawscope.a
        val drawer = captured as LayerDrawer
        val canvas = drawScope.W().canvas()
        val drawBlock = drawer.drawBlock
        if (drawBlock != null) {
          // A null drawBlock draws nothing. The record passed to the block is the draw context's
          // secondary value.
          drawBlock.invoke(canvas, drawScope.W().secondary as LayerRecord)
        }
        return Unit
      }
      14 -> {
        val event = o as InputEvent?
        val router = captured as EventRouter
        // The router handles the event before the optional listener sees it.
        router.handle(event)
        val listener = router.listener
        if (listener != null) {
          listener.invoke(event)
        }
        return Unit
      }
      15 -> {
        val session = o as ConnectionSession

        val connection = session.connection
        // The connection is closed and cleared before the session leaves the registry.
        if (connection != null) {
          connection.closeConnection()
          session.connection = null
        }
        val registry = captured as SessionRegistry

        val sessions = registry.sessions
        val content = sessions.content
        val size = sessions.size
        var index = 0
        // This is a linear search for the first equal entry, and index -1 means the session is
        // absent and nothing is removed. onEmpty runs whenever the list ends up empty, even if
        // this session was not in it. Removing the last session and then an unknown one therefore
        // calls onEmpty twice.
        while (true) {
          if (index >= size) {
            index = -1
            break
          }
          if ((content[index] as InputSession?) == session) {
            break
          }
          index++
        }
        if (index >= 0) {
          sessions.removeAt(index)
        }
        if (sessions.size == 0) {
          registry.onEmpty.invoke()
        }
        return Unit
      }
      16 -> {
        val item = o as VectorItem?
        (captured as ItemVector).add(item)
        return true
      }
      17 -> {
        val motionEvent = o as MotionEvent?
        val handler = (captured as HandlerSource).current() as MotionHandler
        handler.invoke(motionEvent)
        return Unit
      }
      18 -> {
        androidx.compose.ui.semantics.c.d(
          o as androidx.compose.ui.semantics.d,
          (captured as androidx.compose.ui.semantics.a).a
        )
        return Unit
      }
      19 -> {
        androidx.compose.ui.semantics.c.c(o as androidx.compose.ui.semantics.d, captured as String?)
        return Unit
      }
      20 -> {
        @Suppress("UNCHECKED_CAST") val list = o as MutableList<Any?>
        list.add((captured as FloatSource).invoke() as Float?)
        return true
      }
      21 -> {
        val layer = o as androidx.compose.ui.graphics.j
        val style = captured as ShadowStyle
        // Elevation goes through layer.R before layer.d. The colors, shape and clip are passed as
        // stored.
        layer.d(layer.R(style.elevation))
        layer.B(style.ambientColor)
        layer.o(style.spotColor)
        layer.j(style.shape)
        layer.q(style.clip)
        return Unit
      }
      22 -> {
        val layer = o as androidx.compose.ui.graphics.j
        val style = captured as LayerStyle

        // Style values and the argument-free calls are applied in this fixed sequence on every
        // call, including p(0f) whatever the style holds.
        layer.l(style.scaleX)
        layer.r(style.scaleY)
        layer.c(style.alpha)
        layer.p(0f)
        layer.g()
        layer.d(style.shadowElevation)
        layer.a()
        layer.i()
        layer.h(style.rotationZ)
        layer.t(style.cameraDistance)
        layer.l0(style.transformOrigin)
        layer.B(style.ambientShadowColor)
        layer.o(style.spotShadowColor)
        layer.f()
        layer.j(style.shape)
        layer.q(style.clip)
        layer.d0()
        layer.n(style.compositingStrategy)
        layer.k()

        return Unit
      }
      else -> {
        val throwable = o as Throwable?
        val holder = captured as PendingHolder

        val pending = holder.pending
        if (pending != null) {
          // pending is failed with the throwable, which may be null, and then cleared, so a later
          // call on the same holder does nothing.
          pending.fail(throwable)
        }
        holder.pending = null
        return Unit
      }
    }
  }
}
