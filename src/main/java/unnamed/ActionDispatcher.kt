/*
 * Performs one of sixteen actions picked by kind, casting the captured first and second values to
 * whatever that action needs. Kinds 0 to 14 each have a branch, and every other kind value,
 * negative ones included, falls through to the text field magnifier branch. Most branches work by
 * side effect on the captured objects and return Unit. Kinds 5, 7, 10, 13 and the fallback branch
 * return a computed value, and kind 13 may return null.
 */
package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ActionDispatcher(val first: Any?, val second: Any?, val kind: Byte) : () -> Any?
{
	override fun invoke(): Any?
	{
		when (kind.toInt())
		{
			0 ->
				{
					val listener = first as AccessibilityListener
					val manager = second as AccessibilityManager
					manager.removeAccessibilityStateChangeListener(listener)
					listener.touchExplorationListener?.let { manager.removeTouchExplorationStateChangeListener(it) }
					// The services listener is removed only on API 33 and up, so older releases
					// detach only the state and touch exploration listeners. A null touch
					// exploration listener is skipped.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
					{
						listener.servicesListener?.let {
							AccessibilityApi33.removeServicesListener(manager, ListenerAdapters.asServicesListener(it))
						}
					}
					return Unit
				}
			1 ->
				{
					@Suppress("UNCHECKED_CAST") val ref = first as Ref.ObjectRef<Any?>
					@Suppress("UNCHECKED_CAST") val factory = second as () -> Any?
					ref.element = factory.invoke()
					return Unit
				}
			2 ->
				{
					val sink: ValueSink = first as ValueSinkImpl
					val defaultSpec = androidx.compose.animation.core.c.a
					sink.offer(second)
					return Unit
				}
			3 ->
				{
					val node = first as OutlineNode
					val drawScope = second as NodeDrawScope
					node.outline = node.shape.createOutline(
						drawScope.canvasDrawScope.size(),
						drawScope.layoutDirection,
						drawScope
					)
					return Unit
				}
			4 ->
				{
					val slot = first as androidx.compose.ui.text.input.g
					@Suppress("UNCHECKED_CAST") val state = second as MutableState<Any?>
					// The state is written only when the values differ, that is when c.b reports
					// false for the two b() values or c_3 differs. An equal value leaves the state
					// untouched.
					if (!androidx.compose.ui.text.c.b(slot.b(), (state.value as androidx.compose.ui.text.input.g).b())
						|| slot.c_3 != (state.value as androidx.compose.ui.text.input.g).c_3
					)
					{
						state.value = slot
					}
					return Unit
				}
			5 ->
				{
					val owner = first as ComposerOwner
					val composer = owner.composer
					val table = composer.d_3
					// searchReader.c() is called again in the finally, whether the loop breaks on
					// a match, runs out of groups or throws.
					val searchReader = table.c()
					var found: SlotPosition? = null
					try
					{
						var groupIndex = 0

						// find the first group whose node or one of whose slots holds the value
						search@ while (groupIndex < table.f)
						{
							// Only groups for which l() holds have their node checked. Matches are
							// by identity, on the object itself or on a ValueHolder's value.
							if (searchReader.l(groupIndex))
							{
								val node = searchReader.n(groupIndex)
								if (node === second || (node as? ValueHolder)?.value === second)
								{
									found = SlotPosition(groupIndex, null)
									break@search
								}
							}
							val groups = searchReader.b
							val slotStart = SlotMath.slotAnchor(groups, groupIndex)
							val nextIndex = groupIndex + 1
							// Each group takes five ints in groups, and the int at offset 4 of the
							// next group marks where this group's slots end. The last group uses
							// searchReader.e instead. For example, an anchor of 12 and a next anchor of
							// 15 give 3 slots.
							val slotCount = (if (nextIndex < searchReader.c) groups[nextIndex * 5 + 4] else searchReader.e) - slotStart
							var slotIndex = 0

							while (slotIndex < slotCount)
							{
								val slot = searchReader.h(groupIndex, slotIndex)
								if (slot === second || (slot as? ValueHolder)?.value === second)
								{
									found = SlotPosition(groupIndex, slotIndex)
									break@search
								}
								slotIndex += 1
							}
							// Groups are scanned in index order and the first hit wins. A group's
							// node is therefore reported before its slots, with a null slot in the
							// position.
							groupIndex = nextIndex
						}
					} finally
					{
						searchReader.c()
					}
					// A second reader from table.c() collects the trace at the found position, and
					// q0() entries are appended after it. With no match the list is empty and q0()
					// is not called.
					val list = found?.let { position ->
						val reader = table.c()
						val sourceList: List<Any?>
						try
						{
							sourceList = SourceTrace.collect(reader, position.group, position.slot)
						} finally
						{
							reader.c()
						}
						sourceList + composer.q0()
					} ?: emptyList()
					return TraceResult(list)
				}
			6 ->
				{
					val dispatcher = first as EventDispatcher
					val payload = second as EventPayload?
					dispatcher.handler.invoke(payload)
					return Unit
				}
			7 ->
				{
					val source = first as PositionSource
					@Suppress("UNCHECKED_CAST") val handleProvider = second as () -> Any?
					return PackedOffset(
						LayoutUtils.roundToPacked(source.positionOf(handleProvider() as LayoutHandle))
					)
				}
			8 ->
				{
					val type = first as String?
					@Suppress("UNCHECKED_CAST") val storage = second as MutableState<Any?>

					val storedType = (storage.value as androidx.compose.material3.r).a

					val callRecyclerViewLibVersion = androidx.compose.material3.w.a
					val acceptedType = androidx.compose.material3.r.b.a()

					// && binds tighter than ||, so a type is stored when it equals acceptedType,
					// is "PrimaryEditable", or is "SecondaryEditable" while the stored type
					// already is. For example, "SecondaryEditable" over a stored "PrimaryEditable"
					// is ignored unless acceptedType is that same string.
					val shouldStore = type == acceptedType ||
							type == "PrimaryEditable" ||
							type == "SecondaryEditable" && storedType == "SecondaryEditable"

					if (shouldStore)
					{
						storage.value = androidx.compose.material3.r(type)
					}
					return Unit
				}
			9 ->
				{
					@Suppress("UNCHECKED_CAST") val target = first as Ref.ObjectRef<Any?>
					target.element = LayoutUtils.lookup(second as CompositionKey, LookupDefaults.DEFAULT)
					return Unit
				}
			10 ->
				{
					val converterType = first as ConverterType
					val defaultProvider = second as DefaultProvider
					return ConverterEntry(converterType, EntryScope.STANDARD, defaultProvider)
				}
			11 ->
				{
					val holder = first as ContextHolder
					val onComplete = second as CompletionCallback
					// onComplete runs only when the counter reads exactly zero. Any other count
					// skips it on this call.
					if ((holder.primary as UseCounter).get() == 0)
					{
						onComplete.invoke()
					}
					return Unit
				}
			12 ->
				{
					val fastSet: PackedSet = first as PackedMutableSet
					val callback = second as ValueObserver
					val slots = fastSet.elements
					val meta = fastSet.metadata
					// Each metadata long covers eight slots, which matches the metaIndex shl 3
					// element index. With fewer than two longs, lastMetaIndex is negative and
					// nothing is visited.
					val lastMetaIndex = meta.size - 2

					if (lastMetaIndex >= 0)
					{
						var metaIndex = 0

						while (true)
						{
							var metaValue = meta[metaIndex]

							// skip groups whose slots are all empty or deleted
							if (((metaValue.inv() shl 7) and metaValue and -9187201950435737472L) != -9187201950435737472L)
							{
								// (metaIndex - lastMetaIndex) is zero on the last word and
								// negative before it. inv() of 0 is -1, whose ushr 31 is 1, giving
								// 7. inv() of -3 is 2, whose ushr 31 is 0, giving 8. The last word
								// therefore covers seven slots and every earlier word covers
								// eight.
								val localCount =
									8 - (((metaIndex - lastMetaIndex).inv()) ushr 31)

								@Suppress("ReplaceRangeToWithUntil") for (i in 0..localCount - 1)
								{
									val metaByte = 0xFFL and metaValue
									// Byte values below 128 pick the slots whose element is
									// recorded. The shift then moves the next slot's byte into the
									// low eight bits.
									if (metaByte < 128)
									{
										val element = slots[(metaIndex shl 3) + i]
										val observer = callback as RecordingObserver
										observer.record(element)
									}
									metaValue = metaValue shr 8
								}
								// Only the last word gives a count other than 8, so this break
								// ends the scan right after that word.
								if (localCount != 8)
									break
							}
							if (metaIndex == lastMetaIndex) break
							metaIndex += 1
						}
					}
					return Unit
				}
			13 ->
				{
					val controller = first as SelectionController
					@Suppress("UNCHECKED_CAST") val sizeState = second as MutableState<Any?>

					val size = (sizeState.value as androidx.compose.ui.unit.c).c()
					val selection = controller.selection()
					val position: Long
					if (selection == null)
					{
						position = androidx.compose.ui.geometry.b.d
					} else
					{
						position = when (controller.draggingHandle())
						{
							null -> androidx.compose.ui.geometry.b.d
							SelectionHandle.SelectionStart ->
								MagnifierMath.handleCenter(controller, size, selection.start)
							SelectionHandle.SelectionEnd ->
								MagnifierMath.handleCenter(controller, size, selection.end)
							SelectionHandle.Cursor ->
								{
									// A cursor handle is not supported here. Failures.illegalState
									// is called and null is returned instead of a position.
									Failures.illegalState("SelectionContainer does not support cursor")
									return null
								}
						}
					}
					return androidx.compose.ui.geometry.b(position)
				}
			14 ->
				{
					val scope = first as CoroutineScope
					@Suppress("UNCHECKED_CAST") val valueCallback = second as (Any?) -> Any?
					@Suppress("UNCHECKED_CAST")
					val block = SuspendBlock(valueCallback, null, 9.toByte()) as suspend CoroutineScope.() -> Unit
					// CoroutineStart.UNDISPATCHED runs the block in the calling thread at once, up
					// to its first suspension, rather than waiting for the scope's dispatcher.
					scope.launch(start = CoroutineStart.UNDISPATCHED, block = block)
					return Unit
				}
			else ->
				{
					// Serves every kind not matched above. The result is the drag x clamped to the
					// horizontal extent of the line that holds the dragged handle's offset,
					// centred vertically on that line. A missing drag, null or empty transformed
					// text, no handle, no layout result or no text each give b.d.
					val controller = first as TextFieldSelectionController
					@Suppress("UNCHECKED_CAST") val sizeState = second as MutableState<Any?>

					val size = (sizeState.value as androidx.compose.ui.unit.c).c()
					val drag = controller.dragPosition()
					val position: Long
					if (drag != null)
					{
						val dragPosition = drag.a
						val transformedText = controller.transformedText()
						if (transformedText != null && transformedText.f.length != 0)
						{
							val handle = controller.draggingHandleState.value as SelectionHandle?
							if (handle != null)
							{
								// Cursor and SelectionStart take the offset from c.h of
								// value().b(). SelectionEnd takes the low 32 bits of that value,
								// so 0x0000000300000007 gives 7.
								val offset = when (handle)
								{
									SelectionHandle.Cursor, SelectionHandle.SelectionStart ->
										androidx.compose.ui.text.c.h(controller.value().b())
									SelectionHandle.SelectionEnd ->
										{
											val selection = controller.value().b()
											val rangeDefault = androidx.compose.ui.text.c.c
											(selection and 0xffffffffL).toInt()
										}
								}
								val layoutResult = controller.layoutState?.layoutResult()
								if (layoutResult != null)
								{
									val layoutState = controller.layoutState
									val text = if (layoutState != null) layoutState.textDelegate.text else null
									if (text != null)
									{
										val transformedOffset =
											controller.offsetMapping.toTransformed(offset).coerceIn(0, text.f.length)

										val dragX =
											Float.fromBits((layoutResult.translate(dragPosition) shr 32).toInt())

										val textLayoutResult = layoutResult.result
										val paragraphs = textLayoutResult.paragraphs
										val line = paragraphs.lineForOffset(transformedOffset)
										val lineLeft =
											textLayoutResult.lineLeft(line)

										val lineRight =
											textLayoutResult.lineRight(line)

										// min and max allow lineLeft to exceed lineRight. With
										// lineLeft 10, lineRight 200 and dragX 250, clampedX is
										// 200.
										val clampedX = dragX.coerceIn(
											Math.min(lineLeft, lineRight),
											Math.max(lineLeft, lineRight)
										)
										// When size is non-zero and the drag lies more than half
										// the width past the line, b.d is used. The width is the
										// high 32 bits of size and is halved by integer division.
										// A width of 101 gives 50, so a gap of 50 keeps the
										// position and a gap of 50.5 drops it.
										if (!androidx.compose.ui.unit.c.a(size, 0L)
											&& abs(dragX - clampedX) >
											(size shr 32).toInt() / 2
										)
										{
											position = androidx.compose.ui.geometry.b.d
										} else
										{
											val lineTop =
												paragraphs.lineTop(line)
											val centerY =
												(paragraphs.lineBottom(line) - lineTop) / 2.0f + lineTop
											// clampedX's float bits go in the high 32 bits and
											// centerY's in the low 32 bits, the same layout from
											// which dragX was read.
											position = androidx.compose.ui.geometry.b.a(
												(clampedX.toRawBits().toLong() shl 32) or
														(centerY.toRawBits().toLong() and 0xffffffffL)
											)
										}
									} else
									{
										position = androidx.compose.ui.geometry.b.d
									}
								} else
								{
									position = androidx.compose.ui.geometry.b.d
								}
							} else
							{
								position = androidx.compose.ui.geometry.b.d
							}
						} else
						{
							position = androidx.compose.ui.geometry.b.d
						}
					} else
					{
						position = androidx.compose.ui.geometry.b.d
					}
					return androidx.compose.ui.geometry.b(position)
				}
		}
	}
}
