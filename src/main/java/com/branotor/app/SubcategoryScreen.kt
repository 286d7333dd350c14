/*
 * Shows one account's subcategories and lets the user pick the account, then add, rename or delete
 * subcategories. The selected account id drives a LaunchedEffect that calls the top-level
 * reloadSubcategories, which queries the database on the IO dispatcher and writes the list,
 * loading flag and error message back into MutableState objects the screen owns. Long-pressing a
 * card opens an action dialog that leads to either the editor dialog or the delete dialog. Each of
 * those launches a coroutine that first writes through saveSubcategory or deleteSubcategory, then
 * closes the dialog, then reloads, so the list and the duplicate-name check always see the result
 * of the write.
 */
package com.branotor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.room.withTransaction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Subcategory
import com.branotor.app.ui.theme.RoyalColors
import com.branotor.app.ui.theme.RoyalPageHeader
import com.branotor.app.ui.theme.RoyalMetric
import com.branotor.app.ui.theme.RoyalButton
import com.branotor.app.ui.theme.RoyalDialog
import com.branotor.app.ui.theme.RoyalTextField
import com.branotor.app.ui.theme.RoyalRecordCard
import com.branotor.app.ui.theme.RoyalEmptyState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The accounts list is taken as given and never changes here; only the chosen id and the
 * subcategories loaded for it are local state, and the caller is only notified through onBack.
 */
@Composable
fun SubcategoryScreen(
    accounts: List<Account>,
    database: AppDatabase,
    onBack: () -> Unit
) {
    val scope = rememberCoroutineScope()
    val navy = RoyalColors.navy
    // Starts on the first account, or on -1 when there are no accounts; reloadSubcategories treats
    // -1 as nothing selected. The state objects are kept as well as the delegates so they can be
    // handed to the top-level loader, which writes into them.
    val selectedAccountIdState = remember { mutableStateOf(accounts.firstOrNull()?.id ?: -1) }
    var selectedAccountId by selectedAccountIdState
    val subcategoriesState = remember { mutableStateOf<List<Subcategory>>(emptyList()) }
    var subcategories by subcategoriesState
    var accountMenuExpanded by remember { mutableStateOf(false) }
    var showEditor by remember { mutableStateOf(false) }
    var editingSubcategory by remember { mutableStateOf<Subcategory?>(null) }
    var longPressedSubcategory by remember { mutableStateOf<Subcategory?>(null) }
    var editorName by remember { mutableStateOf("") }
    var editorError by remember { mutableStateOf("") }
    var showDeleteDialog by remember { mutableStateOf(false) }
    var deleteTarget by remember { mutableStateOf<Subcategory?>(null) }
    var selectedTransferTargetId by remember { mutableStateOf<Int?>(null) }
    val messageState = remember { mutableStateOf("") }
    var message by messageState
    val isLoadingState = remember { mutableStateOf(false) }
    var isLoading by isLoadingState

    // Looked up again on every recomposition, so it is null when the id is -1 or matches no
    // account, and the whole account section below switches off.
    val account = accounts.find { it.id == selectedAccountId }
    val currentSubColor = Color(0xFFF5F7F4)

    // Loads the subcategories of the selected account; no account selected means an empty list.
    suspend fun reloadSubcategories() =
        reloadSubcategories(selectedAccountIdState, subcategoriesState, isLoadingState, database, messageState)

    // Keyed on the id, so picking another account cancels any load still running and starts a new
    // one; the loader rethrows that cancellation instead of reporting it as an error.
    LaunchedEffect(selectedAccountId) {
        reloadSubcategories()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(MaterialTheme.colorScheme.background)
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        RoyalPageHeader(
            title = "Subcategories",
            subtitle = "Give every entry a clear category",
            onBack = onBack,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Counts the last loaded list, so it reads 0 while nothing is selected and keeps the
            // old count if a load fails.
            RoyalMetric("Accounts", accounts.size.toString(), Modifier.weight(1f))
            RoyalMetric("Categories in account", subcategories.size.toString(), Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(16.dp))

        Text("Select Master Account", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(8.dp))
        Box {
            OutlinedButton(
                onClick = { accountMenuExpanded = true },
                modifier = Modifier.fillMaxWidth().height(58.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.outlinedButtonColors(containerColor = navy, contentColor = Color.White),
                border = BorderStroke(1.5.dp, Color(0xFFD4AF37)),
            ) {
                // Falls back to a placeholder label when no account matches the selected id.
                Text(account?.name ?: "Select Account", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            }
            DropdownMenu(
                expanded = accountMenuExpanded,
                onDismissRequest = { accountMenuExpanded = false }
            ) {
                // Setting the id is enough to reload, through the LaunchedEffect above; the old
                // message is cleared so an error from the previous account does not stay on
                // screen.
                accounts.forEach { acc ->
                    DropdownMenuItem(
                        text = { Text(acc.name) },
                        onClick = {
                            selectedAccountId = acc.id
                            accountMenuExpanded = false
                            message = ""
                        }
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        if (account != null) {
            // A null editingSubcategory puts the editor in add mode, so Save inserts a new row
            // instead of updating one.
            RoyalButton(
                onClick = {
                    editingSubcategory = null; editorName = ""; editorError = ""; showEditor = true },
                modifier = Modifier.fillMaxWidth().height(44.dp),
                colors = ButtonDefaults.buttonColors(containerColor = navy)
            ) {
                Text("Add Category")
            }
            Spacer(modifier = Modifier.height(16.dp))

            Text(
                "Subcategories of ${account.name}",
                color = MaterialTheme.colorScheme.primary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(8.dp))

            // Loading is tested first so the empty-state card is not shown while a query is still
            // running.
            if (isLoading) {
                CircularProgressIndicator()
            } else if (subcategories.isEmpty()) {
                RoyalEmptyState("Create your first category", "Add categories for ${account.name} to organize new entries and reports.")
            } else {
                // Plain taps do nothing; a long press stores the card's subcategory, which opens
                // the action dialog further down.
                subcategories.forEach { sub ->
                    RoyalRecordCard(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 3.dp)
                            .combinedClickable(
                                onClick = {},
                                onLongClick = { longPressedSubcategory = sub }
                            ),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
                    ) {
                        Column(modifier = Modifier.padding(14.dp)) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Surface(shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer) {
                                    Box(modifier = Modifier.size(42.dp), contentAlignment = Alignment.Center) {
                                        // Uses only the first character, so an empty name gives an
                                        // empty circle; Locale.ROOT keeps the upper-casing the
                                        // same whatever the device language is.
                                        Text(
                                            sub.name.take(1).uppercase(Locale.ROOT),
                                            color = MaterialTheme.colorScheme.onPrimaryContainer,
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                                Column(modifier = Modifier.weight(1f)) {
                                    Text(sub.name, style = MaterialTheme.typography.titleMedium)
                                    Text(
                                        account.name,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Reached only when no account matches the selected id, including when the accounts
            // list is empty.
            Text("Koi Master Account available nahi hai.", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }

        // Holds load errors; it is cleared only when another account is picked.
        if (message.isNotBlank()) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(message, color = MaterialTheme.colorScheme.primary, fontSize = 14.sp)
        }
    }

    // Edit copies the subcategory and its name into the editor so Save updates that row. Delete
    // resets the transfer choice to null, which is the master-account option, so an earlier choice
    // is not reused.
    longPressedSubcategory?.let { sub ->
        AlertDialog(
            onDismissRequest = { longPressedSubcategory = null },
            confirmButton = {
                TextButton(onClick = { editingSubcategory = sub; editorName = sub.name; editorError = ""; longPressedSubcategory = null; showEditor = true }) { Text("Edit") }
            },
            dismissButton = {
                Row {
                    TextButton(onClick = { deleteTarget = sub; selectedTransferTargetId = null; longPressedSubcategory = null; showDeleteDialog = true }) { Text("Delete") }
                    TextButton(onClick = { longPressedSubcategory = null }) { Text("Cancel") }
                }
            },
            title = { Text(sub.name) },
            text = { Text("Choose an action for this subcategory.") }
        )
    }

    // Save trims the name before both checks. The duplicate check is case-insensitive and skips
    // the row being edited. For example, renaming Food (id 3) to "food" passes, while adding "
    // FOOD " becomes "FOOD" and is rejected. It compares only against the list loaded in memory.
    if (showEditor) {
        RoyalDialog(
            onDismissRequest = { showEditor = false },
            confirmButton = {
                TextButton(onClick = {
                    val name = editorName.trim()
                    if (name.isBlank()) {
                        editorError = "Subcategory name required hai."
                        return@TextButton
                    }
                    if (subcategories.any { it.id != editingSubcategory?.id && it.name.trim().equals(name, ignoreCase = true) }) {
                        editorError = "Category Already Exists"
                        return@TextButton
                    }
                    scope.launch {
                        // The dialog closes only after the write returns, and the reload comes
                        // after that so the new or renamed row appears and later duplicate checks
                        // include it.
                        saveSubcategory(database, selectedAccountId, editingSubcategory, name)
                        showEditor = false
                        reloadSubcategories()
                    }
                }) { Text("Save") }
            },
            dismissButton = {
                TextButton(onClick = { showEditor = false }) { Text("Cancel") }
            },
            title = { Text(if (editingSubcategory == null) "Add Subcategory" else "Edit Subcategory") },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 440.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    RoyalTextField(
                        value = editorName,
                        onValueChange = { editorName = it; editorError = "" },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Subcategory Name") },
                        singleLine = true
                    )
                    if (editorError.isNotBlank()) {
                        Text(
                            editorError,
                            modifier = Modifier.padding(top = 8.dp),
                            color = MaterialTheme.colorScheme.error,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        )
    }

    if (showDeleteDialog && deleteTarget != null) {
        // The subcategory being deleted is left out, so entries cannot be moved into the row that
        // is about to be removed. The list is rebuilt from the loaded subcategories on each
        // recomposition.
        val transferTargets = subcategories.filter { it.id != deleteTarget!!.id }
        RoyalDialog(
            onDismissRequest = { showDeleteDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    val target = deleteTarget
                    if (target != null) {
                        // An empty target name moves the entries directly to the master account.
                        val targetName = transferTargets.find { it.id == selectedTransferTargetId }?.name ?: ""
                        // Runs in order: delete, close the dialog, clear the target, then reload.
                        // Clearing deleteTarget is what keeps this dialog from showing again.
                        scope.launch {
                            deleteSubcategory(database, target, targetName)
                            showDeleteDialog = false
                            deleteTarget = null
                            reloadSubcategories()
                        }
                    }
                }) { Text("Delete") }
            },
            dismissButton = {
                TextButton(onClick = { showDeleteDialog = false }) { Text("Cancel") }
            },
            title = { Text("Delete Subcategory") },
            text = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 440.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Not null here, because this content is built only when the enclosing check
                    // passed.
                    Text(" '${deleteTarget!!.name}' ki Entries kahan transfer karni hain?")
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // A null selection stands for the master account, and it is the default
                        // each time the dialog is opened from the action menu.
                        RadioButton(
                            selected = selectedTransferTargetId == null,
                            onClick = { selectedTransferTargetId = null }
                        )
                        Text("Directly to Master Account")
                    }
                    transferTargets.forEach { target ->
                        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            // Selection is by id, but the confirm button turns it into the
                            // target's name before the delete runs.
                            RadioButton(
                                selected = selectedTransferTargetId == target.id,
                                onClick = { selectedTransferTargetId = target.id }
                            )
                            Text(target.name)
                        }
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        "Transfer ke baad hi Subcategory delete hogi.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
            }
        )
    }
}

/**
 * Writes on the IO dispatcher. A new subcategory gets the currently selected account id. A rename
 * also moves entries, and it uses the edited row's own accountId and old name, not the screen's
 * selection.
 */
private suspend fun saveSubcategory(
    database: AppDatabase,
    accountId: Int,
    editing: Subcategory?,
    name: String
) {
    withContext(Dispatchers.IO) {
        val dao = database.subcategoryDao()
        if (editing == null) {
            dao.insertSubcategory(Subcategory(accountId = accountId, name = name))
        } else {
            // copy keeps the id and accountId and changes only the name, so update writes to the
            // same row. Entries name their subcategory, so they follow the rename.
            database.withTransaction {
                dao.updateSubcategory(editing.copy(name = name))
                // Sharing the transaction with the update means the rename and the move of entries
                // commit together, or both are rolled back if either one throws.
                database.transactionDao().moveSubcategoryTransactions(editing.accountId, editing.name, name)
            }
        }
    }
}

/**
 * Only moves the work to the IO dispatcher; the moving of entries and the delete both happen
 * inside transferAndDeleteSubcategory, which gets an empty targetName when the master account was
 * chosen.
 */
private suspend fun deleteSubcategory(
    database: AppDatabase,
    sub: Subcategory,
    targetName: String
) {
    withContext(Dispatchers.IO) {
        transferAndDeleteSubcategory(database, sub, targetName)
    }
}

// Loads the subcategories of the selected account; no account selected means an empty list. The
// screen and the save and delete helpers call it.
internal suspend fun reloadSubcategories(
    selectedAccountId: MutableState<Int>,
    subcategories: MutableState<List<Subcategory>>,
    isLoading: MutableState<Boolean>,
    database: AppDatabase,
    message: MutableState<String>
) {
    // The -1 sentinel clears the list without touching the loading flag or querying.
    if (selectedAccountId.value == -1) {
        subcategories.value = emptyList()
        return
    }
    // While this is true the screen shows a spinner in place of the list.
    isLoading.value = true
    try {
        // The id is read when the query runs. The result is assigned back on the caller's
        // dispatcher after withContext returns.
        subcategories.value = withContext(Dispatchers.IO) {
            database.subcategoryDao().getSubcategoriesByAccount(selectedAccountId.value)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // On failure the previous list is left in place and the error text appears at the bottom
        // of the screen.
        message.value = "Subcategories load nahi ho sakin: ${e.message}"
    } finally {
        // Runs on success, on failure and on cancellation, so the spinner can never stay on after
        // a load ends.
        isLoading.value = false
    }
}
