// Stand-in, under the host only, for the device's PDF renderer behind android.graphics.pdf.PdfDocument
// (Skia's PDF back end), which Robolectric lacks: its native calls return nothing and every
// document reads as closed. This shadow keeps one record per finished page with the text that the
// program drew on the page's canvas (Robolectric's canvas records drawText calls), and writes a
// plain PDF 1.4 file of those pages in Helvetica, one text line per drawText call. Shapes, colours
// and non-Latin glyphs are not rendered ('?' stands for a character outside Latin-1).
// robolectric.properties registers it.
package com.branotor.app.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

@Implements(PdfDocument::class)
class HostPdfDocument {
    private class Page(val width: Int, val height: Int, val lines: List<Triple<Float, Float, String>>)

    @RealObject
    private lateinit var realDocument: PdfDocument
    private val pages = mutableListOf<Page>()

    @Implementation
    protected fun nativeCreateDocument(): Long = 1L

    @Implementation
    fun finishPage(current: PdfDocument.Page) {
        val canvas: Canvas = current.canvas
        val recorded = Shadow.extract<Any>(canvas) as? ShadowLegacyCanvas
        val lines = (0 until (recorded?.textHistoryCount ?: 0)).map {
            val event = recorded!!.getDrawnTextEvent(it)
            Triple(event.x, event.y, event.text)
        }
        pages += Page(current.info.pageWidth, current.info.pageHeight, lines)
        // The page's canvas has no native peer here: the page releases a plain one in its place.
        PdfDocument.Page::class.java.getDeclaredField("mCanvas").apply { isAccessible = true }
            .set(current, Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        reflector(DocumentReflector::class.java, realDocument).finishPage(current)
    }

    @ForType(PdfDocument::class)
    private interface DocumentReflector {
        @Direct
        fun finishPage(page: PdfDocument.Page)
    }

    @Implementation
    protected fun nativeFinishPage(document: Long) = Unit

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val body = StringBuilder("%PDF-1.4\n")
        val offsets = mutableListOf<Int>()
        fun add(text: String) {
            offsets += body.length
            body.append("${offsets.size} 0 obj\n").append(text).append("\nendobj\n")
        }
        val pageIds = pages.indices.map { 4 + it * 2 }
        add("<< /Type /Catalog /Pages 2 0 R >>")
        add("<< /Type /Pages /Kids [${pageIds.joinToString(" ") { "$it 0 R" }}] /Count ${pages.size} >>")
        add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        pages.forEachIndexed { index, page ->
            add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${page.width} ${page.height}] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${pageIds[index] + 1} 0 R >>")
            val stream = page.lines.joinToString("\n") { (x, y, text) ->
                "BT /F1 9 Tf $x ${page.height - y} Td (${escape(text)}) Tj ET"
            }
            add("<< /Length ${stream.length} >>\nstream\n$stream\nendstream")
        }
        val xref = body.length
        body.append("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { body.append(String.format("%010d 00000 n \n", it)) }
        body.append("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        out.write(body.toString().toByteArray(Charsets.ISO_8859_1))
    }

    @Implementation
    protected fun nativeClose(document: Long) = Unit

    private fun escape(text: String) = buildString {
        text.forEach { char ->
            when {
                char == '(' || char == ')' || char == '\\' -> append('\\').append(char)
                char.code in 32..255 -> append(char)
                else -> append('?')
            }
        }
    }

    companion object {
        @JvmStatic
        @Implementation
        protected fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long = 1L
    }
}
