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
  private val resumeClaimed = AtomicBoolean(false)

  override fun invoke(o: Any?): Any? {
    when (kind.toInt()) {
      0 ->
        return (o as androidx.compose.ui.focus.i).s1((captured as androidx.compose.ui.focus.b).a)
      1 -> {
        val rememberViewGroupWatcher = o as RulerScope
        val view = (captured as InsetsRulerHost).view
        // Rulers are provided only while at least one insets animation is active.
        if (view.insetsListener.activeAnimations.count() > 0) {
          val defaultRulers = InsetsRulers.defaultRulers
          rememberViewGroupWatcher.active = true
          val rememberViewGroupWatcher2 = rememberViewGroupWatcher.node
          val journeyFrom = rememberViewGroupWatcher2.coordinates()
          // Position and size are captured once, while position still equals this sentinel, and
          // are then kept for later calls.
          if (PackedOffset.equalsPacked(
              rememberViewGroupWatcher.position,
              9223372034707292159L
            )
          ) {
            rememberViewGroupWatcher.position =
              LayoutUtils.roundToPacked(journeyFrom.localToRoot(androidx.compose.ui.geometry.b.b))
            rememberViewGroupWatcher.size = journeyFrom.size()
          }
          rememberViewGroupWatcher2.owner().layoutDelegate.invalidate()
          val coordinates = journeyFrom.size()
          val rect = view.insetsListener.insetsByType
          // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
          val checkAndLogYinYangConditions1 = (coordinates shr 32).toInt()
          val checkAndLogYinYangConditions2 = (coordinates and 0xFFFFFFFFL).toInt()
          for (checkTest in InsetsRulers.types) {
            val editorScanToolsHolder = rect.lookup(checkTest)
            val asyncTimeStart = editorScanToolsHolder as InsetsValues
            InsetsRulers.provide(
              rememberViewGroupWatcher,
              (checkTest as InsetsTypeRulers).startRuler,
              asyncTimeStart.startInsets,
              checkAndLogYinYangConditions1,
              checkAndLogYinYangConditions2
            )
            // Start and end rulers are always provided. Source and target rulers are provided only
            // while this inset type is animating.
            if (asyncTimeStart.animating.value as Boolean) {
              InsetsRulers.provide(
                rememberViewGroupWatcher,
                asyncTimeStart.sourceRuler,
                asyncTimeStart.sourceInsets,
                checkAndLogYinYangConditions1,
                checkAndLogYinYangConditions2
              )
              InsetsRulers.provide(
                rememberViewGroupWatcher,
                asyncTimeStart.targetRuler,
                asyncTimeStart.targetInsets,
                checkAndLogYinYangConditions1,
                checkAndLogYinYangConditions2
              )
            }
            InsetsRulers.provide(
              rememberViewGroupWatcher,
              (checkTest as InsetsTypeRulers).endRuler,
              asyncTimeStart.endInsets,
              checkAndLogYinYangConditions1,
              checkAndLogYinYangConditions2
            )
          }
          val rectStates = view.insetsListener.rectStates
          if (rectStates.isNotEmpty()) {
            val rectRulers = view.insetsListener.rectRulers
            val stateItems = rectStates.items
            var index2 = 0
            val stateCount = rectStates.size
            while (index2 < stateCount) {
              @Suppress("UNCHECKED_CAST") val insetsAnimation = stateItems[index2] as MutableState<Any?>
              // rectRulers is read at the same index as rectStates, so it needs at least as many
              // entries.
              val editableView = rectRulers[index2] as RectRulers
              val bounds = insetsAnimation.value as Rect
              rememberViewGroupWatcher.provide(editableView.left(), bounds.left)
              rememberViewGroupWatcher.provide(editableView.top(), bounds.top)
              rememberViewGroupWatcher.provide(editableView.right(), bounds.right)
              rememberViewGroupWatcher.provide(editableView.bottom(), bounds.bottom)
              ++index2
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
        val drawScope = o as NodeEvent
        val containsViewRule: ScopedNode = captured as AnimatedNode
        if (containsViewRule.attached) {
          @Suppress("UNCHECKED_CAST")
          val block = NodeSuspendBlock(containsViewRule, drawScope, null, 4.toByte()) as suspend CoroutineScope.() -> Unit
          // Launched only while the node is attached, so a detached node starts no work.
          containsViewRule.scope().launch(block = block)
        }
        return Unit
      }
      7 -> {
        val i = o as NodeDrawScope
        val tryToCutFunction = captured as DrawBlock
        // The captured block draws first, so its output ends up behind the content drawn next.
        tryToCutFunction.invoke(i)
        i.drawContent()
        return Unit
      }
      8 -> {
        val xVar1 = o as ColorComponents
        val xVar = captured as ColorSpaceSpec
        // Lightness and alpha are clamped to 0..1, and the two axes to −0.5..0.5, before the Oklab
        // color is built and converted. For example, a lightness of 1.2 becomes 1.0, and an axisA
        // of −0.7 becomes −0.5.
        val lightness = (if ((xVar1.lightness < 0.0f)) 0.0f else xVar1.lightness).let { if ((it > 1.0f)) 1.0f else it }
        val axisA = (if ((xVar1.axisA < -0.5f)) -0.5f else xVar1.axisA).let { if ((it > 0.5f)) 0.5f else it }
        val axisB = (if ((xVar1.axisB < -0.5f)) -0.5f else xVar1.axisB).let { if ((it > 0.5f)) 0.5f else it }

        val it = if ((xVar1.alpha < 0.0f)) 0.0f else xVar1.alpha

        val color = (if ((it > 1.0f)) 1.0f else it).let { v ->
          androidx.compose.ui.graphics.g.a(
            lightness,
            axisA,
            axisB,
            v,
            ColorSpaces.oklab
          )
        }.let { v -> androidx.compose.ui.graphics.e.b(v, xVar) }.let { v -> androidx.compose.ui.graphics.e.a(v) }

        return color
      }
      9 -> {
        val cancellationSignal = o as Throwable?
        if (cancellationSignal != null) {
          (captured as CancellationSignal).cancel()
        }
        return Unit
      }
      10 -> {
        val node = o as ChainNode
        // A detached node skips its whole subtree.
        val result = if (!node.delegateNode.attached) {
          TraversalAction.SkipSubtreeAndContinueTraversal
        } else {
          val t = node.pendingChild
          if (t != null) {
            val child = t as ChainNode
            val visitor = DispatchLambda(captured as Holder, 10.toByte())
            // The pending child is handled by a visitor of the same kind, and its descendants are
            // walked only if that child continues the traversal.
            if (visitor.invoke(child) == TraversalAction.ContinueTraversal) {
              NodeTraversal.visitDescendants(child, visitor)
            }
          }
          // Pending links are cleared whether or not a child was pending.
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
        val label: androidx.compose.ui.graphics.drawscope.a = o as androidx.compose.ui.graphics.drawscope.a
        val currentKeyword: LayerRecord = captured as LayerRecord
        val directionCriteria = currentKeyword.clipPath
        // The clip path is applied only when clipping is enabled, an outline exists and the path
        // is non-null. Otherwise the record draws unclipped.
        if (currentKeyword.clipEnabled && currentKeyword.hasOutline && directionCriteria != null) {
          val animatedFloatState = label.W()
          val textLineHeight = animatedFloatState.currentSize()
          // The canvas is saved before clipping and restored in finally, so the clip does not
          // outlive this draw even if drawing throws.
          animatedFloatState.canvas().save()
          try {
            ((animatedFloatState.primary as Holder).content as ContextHolder).canvas().clip(directionCriteria)
            currentKeyword.draw(label)
          } finally {
            DrawStateHelpers.restore(animatedFloatState, textLineHeight)
          }
        } else {
          currentKeyword.draw(label)
        }
        return Unit
      }
      13 -> {
        val direction = o as androidx.compose.ui.graphics.drawscope.a
        val state = captured as LayerDrawer
        val canvas = direction.W().canvas()
        val animatedDrawableBuilder = state.drawBlock
        if (animatedDrawableBuilder != null) {
          animatedDrawableBuilder.invoke(canvas, direction.W().secondary as LayerRecord)
        }
        return Unit
      }
      14 -> {
        val it = o as InputEvent?
        val taNode = captured as EventRouter
        taNode.handle(it)
        val it2 = taNode.listener
        if (it2 != null) {
          it2.invoke(it)
        }
        return Unit
      }
      15 -> {
        val textBox = o as ConnectionSession

        // The connection is closed and then cleared, so a second call does not close it again.
        val animatedDrawableBuilder = textBox.connection
        if (animatedDrawableBuilder != null) {
          animatedDrawableBuilder.closeConnection()
          textBox.connection = null
        }
        val resizedCallback = captured as SessionRegistry

        val cutBox = resizedCallback.sessions
        val content = cutBox.content
        val size = cutBox.size
        var index = 0
        while (true) {
          if (index >= size) {
            index = -1
            break
          }
          // A linear search by equality. Only the first matching session is removed.
          if ((content[index] as InputSession?) == textBox) {
            break
          }
          index++
        }
        if (index >= 0) {
          cutBox.removeAt(index)
        }
        // onEmpty runs whenever the list is empty afterwards, including when the session was not
        // in the list.
        if (cutBox.size == 0) {
          resizedCallback.onEmpty.invoke()
        }
        return Unit
      }
      16 -> {
        val event = o as VectorItem?
        (captured as ItemVector).add(event)
        // Always returns true.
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
        // Always returns true.
        return true
      }
      21 -> {
        val q = o as androidx.compose.ui.graphics.j
        val bb = captured as ShadowStyle
        q.d(q.R(bb.elevation))
        q.B(bb.ambientColor)
        q.o(bb.spotColor)
        q.j(bb.shape)
        q.q(bb.clip)
        return Unit
      }
      22 -> {
        val gc = o as androidx.compose.ui.graphics.j
        val style = captured as LayerStyle

        gc.l(style.scaleX)
        gc.r(style.scaleY)
        gc.c(style.alpha)
        gc.p(0f)
        gc.g()
        gc.d(style.shadowElevation)
        gc.a()
        gc.i()
        gc.h(style.rotationZ)
        gc.t(style.cameraDistance)
        gc.l0(style.transformOrigin)
        gc.B(style.ambientShadowColor)
        gc.o(style.spotShadowColor)
        gc.f()
        gc.j(style.shape)
        gc.q(style.clip)
        gc.d0()
        gc.n(style.compositingStrategy)
        gc.k()

        return Unit
      }
      else -> {
        val throwable = o as Throwable?
        val holder = captured as PendingHolder

        val stateReaderRef = holder.pending
        if (stateReaderRef != null) {
          // The pending value is failed only if present, and it is cleared in every case.
          stateReaderRef.fail(throwable)
        }
        holder.pending = null
        return Unit
      }
    }
  }
}
