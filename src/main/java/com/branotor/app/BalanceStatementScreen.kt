/*
 * Shows a scrollable balance statement for all accounts: a final balance card, income and expense
 * totals, and a filterable list of transactions. BalanceStatementScreen reads every transaction
 * from the database on the IO dispatcher whenever refreshKey changes, and keeps the list, the
 * loading flag, the error text and the filter choices in local Compose state. The final balance is
 * the sum of each account's currentBalance. The income and expense totals come from the loaded
 * transactions. Edit and delete taps go to the caller's callbacks, and the list reloads only when
 * the caller changes refreshKey. StatementMetric draws one coloured total card.
 */
package com.branotor.app

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.branotor.app.data.Account
import com.branotor.app.data.AppDatabase
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalGradients

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Uses accounts for two things: the final balance, and the names shown on rows, searched by the
 * query and listed in the account filter.
 */
@Composable
fun BalanceStatementScreen(
    database: AppDatabase,
    accounts: List<Account>,
    refreshKey: Int,
    onBack: () -> Unit,
    onEdit: (Transaction) -> Unit,
    onDelete: (Transaction) -> Unit
) {
    // The list is shown in the order the DAO returns it, and it is replaced only by a successful
    // load.
    var transactions by remember { mutableStateOf<List<Transaction>>(emptyList()) }
    var loading by remember { mutableStateOf(true) }
    // Holds the error text; a failed load sets it and leaves the previous transactions on screen,
    // and a successful load clears it.
    var problem by remember { mutableStateOf<String?>(null) }
    var filtersVisible by remember { mutableStateOf(false) }
    // "All" turns the type filter off; the other values are compared directly with
    // Transaction.type, so they must match "INCOME" and "EXPENSE" exactly.
    var selectedType by remember { mutableStateOf("All") }
    // A null value means no account filter.
    var selectedAccount by remember { mutableStateOf<Int?>(null) }
    var selectedPeriod by remember { mutableStateOf("All time") }
    var query by remember { mutableStateOf("") }
    var accountExpanded by remember { mutableStateOf(false) }

    // Cancellation is rethrown rather than turned into an error message, because a restarted
    // effect cancels the running load and that is not a failure.
    suspend fun load() {
        loading = true
        try {
            transactions = withContext(Dispatchers.IO) { database.transactionDao().getAllTransactions() }
            problem=null
        } catch(e:CancellationException){throw e} catch(e:Exception){problem="Cannot load statement"} finally{loading=false}
    }
    // Runs on the first composition and again, after cancelling any load in progress, each time
    // refreshKey changes.
    LaunchedEffect(refreshKey){load()}
    // Both totals are taken over all loaded transactions, not the filtered ones, so the filters
    // never change the metric cards; a transaction whose type is neither value counts in neither
    // total.
    val income = transactions.filter{it.type=="INCOME"}.sumOf{it.amount}
    val expense = transactions.filter{it.type=="EXPENSE"}.sumOf{it.amount}
    // The final balance comes from the stored account balances, not from summing the transactions
    // here.
    val total = accounts.sumOf{it.currentBalance}
    // If two accounts share an id, associate keeps the name of the last one.
    val names=remember(accounts){accounts.associate{it.id to it.name}}
    // "This month" spans from the first day of the month up to the moment the screen was opened.
    val now=remember{System.currentTimeMillis()}
    // Both values are remembered without keys, so they stay fixed while the screen stays composed.
    // With now at 14:05 on the 17th, start is the 1st of that month at 00:00:00.000 in the device
    // time zone. A transaction saved later with a timestamp after now falls outside "This month".
    val start=remember{Calendar.getInstance().apply{timeInMillis=now;set(Calendar.DAY_OF_MONTH,1);set(Calendar.HOUR_OF_DAY,0);set(Calendar.MINUTE,0);set(Calendar.SECOND,0);set(Calendar.MILLISECOND,0)}.timeInMillis}
    // A row must pass all four tests. The query is trimmed and matched case-insensitively as a
    // substring of category, note, payment method or account name, so " cash " matches the payment
    // method "Cash". This is recomputed only when a listed key changes.
    val filtered=remember(transactions,selectedType,selectedAccount,selectedPeriod,query){transactions.filter{
        (selectedType=="All"||it.type==selectedType)&&
        (selectedAccount==null||it.accountId==selectedAccount)&&
        (selectedPeriod!="This month"||(it.transactionDate>=start&&it.transactionDate<=now))&&
        (query.isBlank()||listOf(it.category,it.note,it.paymentMethod,names[it.accountId].orEmpty()).any{v->v.contains(query.trim(),true)})
    }}
    // Every amount is formatted for the en-IN locale, whatever the device locale is.
    val currency= remember{NumberFormat.getCurrencyInstance(Locale.forLanguageTag("en-IN"))}
    Column(
        Modifier.fillMaxSize().background(RoyalGradients.pageBackground).statusBarsPadding().navigationBarsPadding().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Surface(shape=RoundedCornerShape(18.dp),color=Color(0xFF34200E),border=BorderStroke(1.dp,Color(0xFFE6C36A))) {
            Column(Modifier.fillMaxWidth().padding(18.dp)) {
                Text("Balance Statement",color=Color.White,fontWeight=FontWeight.Bold)
            }
        }
        Surface(shape=RoundedCornerShape(18.dp),color=Color(0xFF34200E),border=BorderStroke(1.dp,Color(0xFFE6C36A))) {
            Column(Modifier.fillMaxWidth().padding(18.dp),horizontalAlignment=Alignment.CenterHorizontally) {
                Text("FINAL BALANCE · ALL ACCOUNTS", color=Color(0xFFFFE4A0), style=MaterialTheme.typography.labelMedium)
                Spacer(Modifier.height(5.dp)); Text(currency.format(total),color=Color.White,fontWeight=FontWeight.ExtraBold,textAlign=TextAlign.Center,style=MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(3.dp)); Text("Includes opening balances and all recorded transactions",color=Color(0xFFFFEAC3),textAlign=TextAlign.Center,style=MaterialTheme.typography.bodySmall)
            }
        }
        // weight(1f) on each card splits the row width evenly between the two totals.
        Row(horizontalArrangement=Arrangement.spacedBy(8.dp)){StatementMetric("TOTAL INCOME",income,Color(0xFF0C7852),Modifier.weight(1f))
        StatementMetric("TOTAL EXPENSE",expense,Color(0xFFB22443),Modifier.weight(1f))}
        Row(verticalAlignment=Alignment.CenterVertically,modifier=Modifier.fillMaxWidth()){
            Text("Income & Expense Transactions",Modifier.weight(1f),color=Color(0xFF322015),fontWeight=FontWeight.Bold)
            OutlinedButton(onClick={filtersVisible=!filtersVisible}){Text(if(filtersVisible)"Hide filters" else "Filters")}
        }
        // Hiding the panel only removes the controls; the selected filters stay in effect on the
        // list.
        if(filtersVisible)Surface(shape=RoundedCornerShape(16.dp),color=Color(0xFFFFFAE8),border=BorderStroke(1.dp,Color(0xFFD8BC73))){Column(Modifier.fillMaxWidth().padding(12.dp),verticalArrangement=Arrangement.spacedBy(8.dp)){
            // The query is cut to 120 characters.
            OutlinedTextField(value=query,onValueChange={query=it.take(120)},modifier=Modifier.fillMaxWidth(),label={Text("Search")},singleLine=true)
            Row(horizontalArrangement=Arrangement.spacedBy(4.dp)){
                // The chip label turns "INCOME" into "Income"; "All" is shown unchanged.
                listOf("All","INCOME","EXPENSE").forEach{type->
                    FilterChip(selected=selectedType==type,onClick={selectedType=type},label={Text(type.lowercase(Locale.ROOT).replaceFirstChar{it.titlecase()})})
                }
            }
            Row(horizontalArrangement=Arrangement.spacedBy(8.dp)){
                listOf("All time","This month").forEach{period->
                    FilterChip(selected=selectedPeriod==period,onClick={selectedPeriod=period},label={Text(period)})
                }
            }
            Box{
                // Shows "All accounts" when no account is selected, and also when the selected id
                // no longer matches any account.
                OutlinedButton(onClick={accountExpanded=true},modifier=Modifier.fillMaxWidth()){Text(accounts.firstOrNull{it.id==selectedAccount}?.name?:"All accounts")}
                DropdownMenu(expanded=accountExpanded,onDismissRequest={accountExpanded=false}){
                    DropdownMenuItem(text={Text("All accounts")},onClick={selectedAccount=null;accountExpanded=false})
                    accounts.forEach{account->
                        DropdownMenuItem(text={Text(account.name)},onClick={selectedAccount=account.id;accountExpanded=false})
                    }
                }
            }
            // Puts every filter back to its starting value.
            TextButton(onClick={selectedType="All";selectedAccount=null;selectedPeriod="All time";query=""}){Text("Clear filters")}
        }}
        val subtitle=if(filtersVisible)"${filtered.size} transactions matching filters" else "${filtered.size} transactions · newest first"
        Text(subtitle,style=MaterialTheme.typography.bodySmall)
        // The spinner appears above the existing rows during a reload, because load does not clear
        // the list.
        if(loading)CircularProgressIndicator()
        problem?.let{Text(it,color=MaterialTheme.colorScheme.error)}
        // The empty message is held back while loading, so it does not flash before the first
        // result arrives.
        if(!loading&&filtered.isEmpty())Text("No transactions for this selection.")
        // The pattern gives a two-digit day, abbreviated month, year and 12-hour time with AM/PM,
        // using the device locale.
        val dateFormatter= remember{SimpleDateFormat("dd MMM yyyy · hh:mm a", Locale.getDefault())}
        // Every matching row is composed at once inside the scrolling Column, not lazily, so long
        // histories cost more per recomposition.
        filtered.forEach{ row ->
            Surface(shape=RoundedCornerShape(14.dp),color=Color(0xFFFFFCF2),shadowElevation=2.dp,border=BorderStroke(1.dp,Color(0xFFD8BC73))){
                Column(Modifier.fillMaxWidth().padding(12.dp),verticalArrangement=Arrangement.spacedBy(4.dp)){
                    Row(verticalAlignment=Alignment.CenterVertically){
                        Column(Modifier.weight(1f)){
                            Text(names[row.accountId]?:"Account",color=Color(0xFF322015),fontWeight=FontWeight.Bold)
                            Text(row.category,style=MaterialTheme.typography.bodySmall)
                        }
                        // Any type other than "INCOME" is shown with a minus sign (U+2212) and the
                        // red colour.
                        Text("${if(row.type=="INCOME")"+" else "−"}${currency.format(row.amount)}",color=if(row.type=="INCOME")Color(0xFF087A50) else Color(0xFFAE2340),fontWeight=FontWeight.Bold)
                    }
                    Text("${dateFormatter.format(Date(row.transactionDate))}  ·  ${row.paymentMethod}",style=MaterialTheme.typography.bodySmall)
                    if(row.note.isNotBlank())Text(row.note,style=MaterialTheme.typography.bodySmall)
                    // The row is handed to the callbacks as loaded; changes appear only after the
                    // caller changes refreshKey.
                    Row(Modifier.fillMaxWidth(),horizontalArrangement=Arrangement.End){TextButton({onEdit(row)}){Text("Edit")};TextButton({onDelete(row)}){Text("Delete")}}
                }
            }
        }
    }
}

/**
 * Builds its own en-IN currency formatter on each composition instead of sharing the screen's
 * remembered one.
 */
@Composable
private fun StatementMetric(label: String, amount: Double, color: Color, modifier: Modifier = Modifier) {
    Surface(modifier,shape=RoundedCornerShape(14.dp),color=color){
        Column(Modifier.fillMaxWidth().padding(12.dp),horizontalAlignment=Alignment.CenterHorizontally){
            Text(label,color=Color.White,textAlign=TextAlign.Center,style=MaterialTheme.typography.labelSmall)
            Text(NumberFormat.getCurrencyInstance(Locale.forLanguageTag("en-IN")).format(amount),color=Color.White,fontWeight=FontWeight.Bold,textAlign=TextAlign.Center)
        }
    }
}
