/*
 * Turns a user-picked CSV or XLSX file into Transaction rows, previews them in a dialog and then
 * saves them to the database. "Choose file" calls selectFile, which opens a picker only after
 * AppSecuritySessionManager allows it; each picker callback ends that selection and passes the Uri
 * to processImportUri. processImportUri reads the bytes off the main thread through readAtMost and
 * parses them with csvFields or xlsxImportRows into the rows state. The Import button then saves
 * the rows whose importKey does not match a stored transaction. The busy flag, shared by both
 * coroutines, disables the controls while either one runs.
 */
package com.branotor.app

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.AppSecuritySessionManager
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalSectionTitle
import com.branotor.app.ui.theme.RoyalButton
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Splits one CSV line into fields; quoted fields may contain commas and doubled quotes.
private fun csvFields(line: String): List<String> {
    // Finished fields; the field being built stays in value until a comma or the end of the line.
    val fields = mutableListOf<String>()
    val value = StringBuilder()
    // quoted means the parser is inside a quoted field; closed means that field's closing quote
    // has been seen, after which only a comma may follow.
    var quoted = false
    var closed = false
    var index = 0
    while (index < line.length) {
        val character = line[index++]
        // Inside quotes a doubled quote stands for one literal quote, and index++ skips its second
        // half. For example, the line a,"b,c","""" gives a, b,c and a single quote.
        if (quoted && character == '"' && index < line.length && line[index] == '"') {
            value.append('"')
            index++
        } else if (quoted) {
            if (character == '"') {
                quoted = false
                // The quote that ends the field sets closed, so text such as "ab"x is rejected
                // below.
                closed = true
            } else value.append(character)
        } else if (character == ',') {
            fields.add(value.toString())
            value.clear()
            // closed is reset for each field, so every field may be quoted on its own.
            closed = false
        } else if (character == '"' && value.isEmpty() && !closed) quoted = true
        else {
            // This rejects a quote inside an unquoted field and any text after a closing quote.
            // check throws IllegalStateException, which the caller's catch turns into its error
            // message.
            check(character != '"' && !closed) { "Invalid CSV quoting" }
            value.append(character)
        }
    }
    // Lines are split before they reach this parser, so a quoted field cannot span lines and ends
    // up here as unclosed.
    check(!quoted) { "Unclosed CSV field" }
    // The last field is added even when empty, so a trailing comma yields an extra empty field and
    // an empty line yields one empty field.
    fields.add(value.toString())
    return fields
}

@Composable
fun CsvImportDialog(
    accounts: List<Account>,
    onImported: () -> Unit,
    close: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Parsed rows awaiting confirmation; the preview and the Import button's enabled state read
    // from it.
    var rows by remember { mutableStateOf(emptyList<Transaction>()) }
    var busy by remember { mutableStateOf(false) }
    var message by remember { mutableStateOf("") }
    fun processImportUri(uri: Uri?) {
        uri ?: return
        busy = true
        // Old rows are cleared first, so a failed parse leaves nothing to import.
        rows = emptyList()
        scope.launch {
            try {
                rows = withContext(Dispatchers.IO) {
                    // use closes the stream even when parsing throws; a null stream fails
                    // requireNotNull and ends as the error message.
                    context.contentResolver.openInputStream(uri).use { input ->
                        requireNotNull(input)
                        // Asking for one byte past 2,000,000 is enough to tell an oversized file
                        // from one exactly at the limit.
                        val bytes = readAtMost(input, 2_000_001)
                        // At most one byte past the limit is read before checking size; empty files
                        // and files over 2,000,000 bytes are rejected.
                        require(bytes.size in 1..2_000_000)
                        // An .xlsx file is a zip ("PK" first); its first sheet gives the same seven
                        // columns as a CSV line.
                        val records = if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
                            // Any file of more than four bytes that starts with PK goes to the
                            // sheet reader, whatever its name or type.
                            xlsxImportRows(bytes)
                        } else {
                            // Strict decoding makes invalid UTF-8 throw instead of quietly
                            // becoming replacement characters.
                            val text = runCatching {
                                Charsets.UTF_8.newDecoder()
                                    .onMalformedInput(CodingErrorAction.REPORT)
                                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                                    .decode(ByteBuffer.wrap(bytes)).toString()
                            }.getOrElse {
                                // This text is not shown to the user, because the outer catch
                                // replaces it with a generic message.
                                throw IllegalArgumentException("Import file must be UTF-8 text or XLSX")
                            }
                            // The multiline pattern strips leading whitespace from every line, so
                            // whitespace-only lines become empty and the filter drops them.
                            val importLines = text.replace(Regex("""^\s*""", RegexOption.MULTILINE), "")
                                .lineSequence().filter(String::isNotEmpty).toList()
                            importLines.map(::csvFields)
                        }
                        // Header plus 1 to 2000 data rows (CSV lines counted after blank lines are
                        // dropped; blank sheet rows are dropped too).
                        require(records.size in 2..2_001) {
                            "CSV requires header plus 1-2000 rows"
                        }
                        records
                            .mapIndexed { index, columns ->
                                if (index == 0) {
                                    // The header row is skipped without being checked;
                                    // filterNotNull removes its null.
                                    return@mapIndexed null
                                }
                                // Only the account, amount and date columns are trimmed; the other
                                // four are stored as written.
                                // Column order is account,type,amount,date,category,payment,note,
                                // as shown in the dialog.
                                require(columns.size == 7) { "Invalid CSV columns" }
                                require(columns[0].isNotBlank()) { "Account name required" }
                                // The fourth argument is taken from the category column and the
                                // fifth from the date column, so the argument order differs from
                                // the column order.
                                Transaction(
                                    0,
                                    accounts.firstOrNull {
                                        // The account name is matched ignoring case; if several
                                        // accounts match, the first in the list wins.
                                        it.name.equals(columns[0].trim(), true)
                                    }?.id
                                        ?: error("Unknown account name"),
                                    columns[1],
                                    columns[2].trim().toDouble(),
                                    columns[4],
                                    LocalDate.parse(columns[3].trim())
                                        .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                                    columns[5],
                                    columns[6]
                                )
                            }
                            .filterNotNull()
                    }
                }
                // rows is assigned before this runs, so the count matches the preview.
                message = "${rows.size} rows ready for review. Exact duplicates will be skipped."
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that it is not reported as a bad file.
                throw e
            } catch (e: Exception) {
                // Every parsing or validation failure ends here with one message, whichever check
                // failed.
                message = "Invalid CSV or XLSX. Check format, account names and limits."
            } finally {
                // busy is cleared on success, failure and cancellation alike.
                busy = false
            }
        }
    }
    // Both launchers end the external selection before processing, which keeps each begin call
    // paired with one end call.
    val document = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection(); processImportUri(uri)
    }
    val mimeDocument = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        AppSecuritySessionManager.endExternalDocumentSelection(); processImportUri(uri)
    }
    // Tries the content picker first and falls back to the document picker.
    fun selectFile() {
        // If the session manager refuses the selection, no picker opens and nothing needs ending.
        if (!AppSecuritySessionManager.beginExternalDocumentSelection()) {
            message = "Unlock BranoTor before importing a file"
            return
        }
        try {
            // If launching the content picker throws, the catch below falls back to the document
            // picker.
            document.launch("*/*")
        } catch (e: CancellationException) {
            // The selection is ended before rethrowing, so a cancelled launch does not leave it
            // open.
            AppSecuritySessionManager.endExternalDocumentSelection()
            throw e
        } catch (e: Exception) {
            try {
                mimeDocument.launch(arrayOf("*/*"))
            } catch (fallbackError: Exception) {
                // Both pickers failed, so the selection begun above is ended here.
                AppSecuritySessionManager.endExternalDocumentSelection()
                message = "File chooser unavailable. Check Files app and retry."
            }
        }
    }
    // While busy, a dismiss request is ignored and Cancel is disabled, so the dialog stays open
    // during a read or save.
    RoyalDialog(
        onDismissRequest = { if (!busy) close() },
        confirmButton = {
            TextButton(
                onClick = {
                    busy = true
                    scope.launch {
                        try {
                            withContext(Dispatchers.IO) {
                                val transactions = AppDatabase.get(context).transactionDao()
                                // All stored transactions are loaded and their ids zeroed, so they
                                // can be compared by content with imported rows, which have id 0.
                                val existing = transactions.getAllTransactions().map(::importKey).toSet()
                                // Only rows whose content is not already stored are passed to the
                                // save call.
                                AppDatabase.get(context).accountDao().saveTransactionsAndAdjustBalance(rows.filterNot { importKey(it) in existing })
                            }
                            // onImported runs only after the save succeeds; on failure the dialog
                            // stays open with rows intact for a retry.
                            onImported()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            message = "Import failed. Please retry."
                        } finally {
                            busy = false
                        }
                    }
                },
                enabled = !busy && rows.isNotEmpty()
            ) { Text("Import") }
        },
        dismissButton = {
            TextButton(onClick = close, enabled = !busy) { Text("Cancel") }
        },
        title = { Text("Import transactions") },
        text = {
            Column(
                Modifier.heightIn(max = 450.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                RoyalSectionTitle(
                    "Import format",
                    "account,type,amount,date,category,payment,note"
                )
                Text(
                    "Use full account names, INCOME or EXPENSE, YYYY-MM-DD. " +
                        "Max 2 MB / 2000 rows. Excel: sheet1, columns A-G, literal values only; date must be text."
                )
                // A new file can't be chosen while a parse or save is running.
                RoyalButton(onClick = ::selectFile, enabled = !busy) { Text("Choose file") }
                Text(message)
                // At most 20 rows are drawn, however many were parsed.
                rows.take(20).forEach { row ->
                    RoyalRecordCard(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            // The account is looked up by id, and the name is empty if the id is
                            // not in accounts.
                            Text(
                                accounts.firstOrNull { it.id == row.accountId }?.name.orEmpty(),
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(
                                "${row.type} · ₹ ${row.amount} · ${row.category}",
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                // This note appears only when the preview is truncated.
                if (rows.size > 20) Text("Showing first 20 of ${rows.size} rows")
                if (busy) CircularProgressIndicator()
            }
        }
    )
}

// Copy with the id cleared, so rows can be compared by content alone.
private fun importKey(transaction: Transaction): Transaction =
    transaction.copy(id = 0)

// Reads the stream until it ends or limit bytes have been read, whichever comes first.
private fun readAtMost(input: InputStream, limit: Int): ByteArray {
    // The buffer grows as data arrives, so a small file does not allocate the full limit.
    val out = ByteArrayOutputStream()
    val buffer = ByteArray(8192)
    while (out.size() < limit) {
        // Each read asks for at most the remaining allowance. With limit 2,000,001, after 244 full
        // reads of 8,192 bytes (1,998,848) the next request is for only 1,153 bytes, so the result
        // never exceeds the limit.
        val count = input.read(buffer, 0, minOf(buffer.size, limit - out.size()))
        // A negative count means the stream has ended. A request of at least one byte blocks until
        // data arrives or the stream ends.
        if (count < 0) break
        out.write(buffer, 0, count)
    }
    // The result can be shorter than limit when the stream ends early, and it is empty for an
    // empty stream.
    return out.toByteArray()
}
