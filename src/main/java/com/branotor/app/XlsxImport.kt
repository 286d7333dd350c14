/*
 * Reads an xlsx workbook from bytes into rows of up to seven text cells. It first unzips the
 * archive with caps on entry count and total size, keeping only the shared string table and the
 * first worksheet. The string table is parsed next, because cells of type "s" hold indexes into
 * it. The sheet is then walked token by token to fill columns A-G of each row. Any unsupported or
 * malformed input throws, and no partial result is returned.
 */
package com.branotor.app

import android.util.Xml
import java.io.ByteArrayOutputStream
import java.util.zip.ZipInputStream
import org.xmlpull.v1.XmlPullParser

/**
 * Reads the cell text of columns A-G from only the workbook's first sheet.
 */
internal fun xlsxImportRows(bytes: ByteArray): List<List<String>> {
    // Feeds every token to the handler; DTDs are rejected and entity references arrive as text.
    fun parse(data: ByteArray, handle: (XmlPullParser, Int) -> Unit) {
        val parser = Xml.newPullParser()
        // With namespaces on, parser.name is the local name, so prefixed tags still match "si",
        // "t", "c" and so on.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(data.inputStream(), null)
        while (true) {
            // nextToken, unlike next, also reports doctype declarations and entity references,
            // which the checks below rely on.
            val type = parser.nextToken()
            if (type == XmlPullParser.END_DOCUMENT) return
            // The check runs before the handler, so no DTD token ever reaches caller code; an
            // entity reference is passed on as text holding its resolved characters.
            check(type != XmlPullParser.DOCDECL)
            check(type != XmlPullParser.ENTITY_REF || parser.text != null)
            handle(parser, if (type == XmlPullParser.ENTITY_REF) XmlPullParser.TEXT else type)
        }
    }

    val entries = LinkedHashMap<String, ByteArray>()
    var entryCount = 0
    var extractedBytes = 0
    ZipInputStream(bytes.inputStream()).use { zip ->
        generateSequence { zip.nextEntry }.forEach { entry ->
            check(++entryCount <= 200)
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = zip.read(buffer)
                if (read < 0) break
                extractedBytes += read
                // The limit counts decompressed bytes across all entries, including the ones that
                // are discarded.
                check(extractedBytes <= 8 * 1024 * 1024)
                output.write(buffer, 0, read)
            }
            if (entry.name in setOf("xl/sharedStrings.xml", "xl/worksheets/sheet1.xml")) {
                // A second entry with a kept name fails instead of replacing the first.
                check(entries.put(entry.name, output.toByteArray()) == null)
            }
            zip.closeEntry()
        }
    }
    val strings = mutableListOf<String>()
    entries["xl/sharedStrings.xml"]?.let { data ->
        var value = StringBuilder(); var inText = false
        parse(data) { parser, type ->
            if (type == XmlPullParser.START_TAG && parser.name == "si") value = StringBuilder()
            if (type == XmlPullParser.START_TAG && parser.name == "t") inText = true
            if (type == XmlPullParser.TEXT && inText) value.append(parser.text)
            if (type == XmlPullParser.END_TAG && parser.name == "t") inText = false
            if (type == XmlPullParser.END_TAG && parser.name == "si") {
                // At most 20,000 shared strings are accepted.
                check(strings.size < 20_000)
                strings += value.toString()
            }
        }
    }
    val rows = mutableListOf<List<String>>()
    // A column of -1 means no cell is open, and every row starts as seven empty strings.
    var row = MutableList(7) { "" }; var column = -1
    var cellType = ""; var value = StringBuilder(); var readValue = false
    val rowColumns = mutableSetOf<Int>()
    parse(entries["xl/worksheets/sheet1.xml"] ?: error("Missing sheet1")) { parser, type ->
        when {
            type == XmlPullParser.START_TAG && parser.name == "c" -> {
                val reference = parser.getAttributeValue(null, "r") ?: error("Missing cell reference")
                // The reference must be a column letter A-G followed by a row number with no
                // leading zero, so one cell in column H fails the whole import.
                check(reference.matches(Regex("[A-G][1-9][0-9]*"))) { "Only columns A-G supported" }
                // For example, "C12" gives column 2.
                column = reference[0] - 'A'
                // A column seen twice within one row is rejected; the set is cleared at each row
                // start.
                check(rowColumns.add(column))
                // A missing t attribute means numeric, and types other than the four listed, such
                // as booleans or errors, are rejected.
                cellType = parser.getAttributeValue(null, "t") ?: "n"
                check(cellType in setOf("n", "s", "inlineStr", "str"))
                value = StringBuilder()
            }
            // Inline t text and v values go into the same buffer, so the cell type decides how
            // that buffer is read.
            type == XmlPullParser.START_TAG && parser.name in setOf("t", "v") -> readValue = true
            type == XmlPullParser.TEXT && readValue -> value.append(parser.text)
            type == XmlPullParser.END_TAG && parser.name in setOf("t", "v") -> readValue = false
            // Any formula element aborts the import instead of yielding a cached value.
            type == XmlPullParser.START_TAG && parser.name == "f" -> error("Formulas not supported")
            // Row numbers in the references are not used for placement, so gaps between rows close
            // up.
            type == XmlPullParser.START_TAG && parser.name == "row" -> { row = MutableList(7) { "" }; rowColumns.clear() }
            type == XmlPullParser.END_TAG && parser.name == "c" -> {
                check(column in 0 until 7)
                // A shared-string cell whose value is not a valid index throws here.
                row[column] = if (cellType == "s") strings[value.toString().toInt()] else value.toString()
                column = -1
            }
            // Rows with only blank cells are dropped.
            type == XmlPullParser.END_TAG && parser.name == "row" && row.any(String::isNotBlank) -> {
                // The check runs before appending, which allows at most 2,001 rows.
                check(rows.size < 2_001); rows += row.toList()
            }
        }
    }
    return rows
}
