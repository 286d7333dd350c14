/*
 * Adds one card per transaction to a lazy list, showing its category, account, type, signed
 * amount, date, payment method and optional note, with edit and delete buttons. Items are keyed by
 * transaction id through ItemKeyProvider, and each gets a null content type through
 * ItemContentTypeProvider with NullItemLambda. Each card looks up its account name in the accounts
 * list. The edit and delete buttons pass the row's transaction back through the caller's
 * callbacks. The providers and the item body all index the same items list, so count must equal
 * its size.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.branotor.app.data.Account
import com.branotor.app.data.Transaction
import com.branotor.app.ui.theme.RoyalRecordCard
import java.text.SimpleDateFormat
import java.util.Date

fun LazyListScope.transactionItems(
    items: List<Transaction>,
    accounts: List<Account>,
    dateFormat: SimpleDateFormat,
    onEdit: (Transaction) -> Unit,
    onDelete: (Transaction) -> Unit
) {
            // Compose requires lazy list keys to be unique, so two transactions sharing an id in
            // items would fail; id keys let row state follow a transaction when the list reorders.
            items(
                count = items.size,
                key = ItemKeyProvider<Transaction>({ it.id }, items),
                contentType = ItemContentTypeProvider(NullItemLambda, items)
            ) { index ->
                val transaction = items[index]
                // Linear search per row: the first account with a matching id wins, and no match
                // gives null.
                val account = accounts.find { it.id == transaction.accountId }
                // A transaction whose account id is not in accounts, for example after that
                // account is removed from the list, shows this fixed label instead.
                val accountName = account?.name ?: "Unknown Account"
                RoyalRecordCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    shape = RoundedCornerShape(12.dp)
                ) {

                    Column(
                        modifier = Modifier.padding(12.dp)
                    ) {

                        Text(
                            text = transaction.category,
                            fontWeight = FontWeight.Bold
                        )

                        Text("Account: $accountName")

                        Text(
                            text = "Type: ${transaction.type}"
                        )

                        // A case-insensitive match on "INCOME" picks the plus sign and primary
                        // colour; every other type, including unknown ones, gets the minus sign
                        // and error colour. Example: type "income" and amount 1250.5 shows "+
                        // ₹1250.50", while "EXPENSE" shows "− ₹1250.50". String.format uses the
                        // default locale, so the decimal separator can differ by device.
                        Text(
                            text =
                                (if (transaction.type.equals(
                                        "INCOME",
                                        ignoreCase = true
                                    )
                                )
                                    "+"
                                else
                                    "−"
                                        ) +
                                        " ₹${
                                            String.format(
                                                "%.2f",
                                                transaction.amount
                                            )
                                        }",
                            style = MaterialTheme.typography.headlineSmall,
                            color =
                                if (transaction.type.equals(
                                        "INCOME",
                                        ignoreCase = true
                                    )
                                )
                                    MaterialTheme.colorScheme.primary
                                else
                                    MaterialTheme.colorScheme.error
                        )

                        // Date(long) reads transactionDate as milliseconds since the epoch, and
                        // the caller's SimpleDateFormat decides the pattern and time zone shown.
                        Text(
                            text = "Date: ${
                                dateFormat.format(
                                    Date(
                                        transaction.transactionDate
                                    )
                                )
                            }"
                        )

                        Text(
                            text =
                                "Payment: ${transaction.paymentMethod}"
                        )

                        // Only a note with at least one non-whitespace character gets a line; an
                        // empty or blank note leaves it out.
                        if (transaction.note.isNotBlank()) {
                            Text(
                                text =
                                    "Details: ${transaction.note}"
                            )
                        }

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement =
                                Arrangement.Start,
                            verticalAlignment =
                                Alignment.CenterVertically
                        ) {

                            // Each click passes the transaction object captured for this row, not
                            // its index, so the callbacks get the right record even if the list
                            // changes before the tap is handled.
                            IconButton(
                                onClick = { onEdit(transaction) }
                            ) {

                                Icon(
                                    Icons.Default.Edit,
                                    contentDescription = "Edit"
                                )

                            }

                            IconButton(
                                onClick = { onDelete(transaction) }
                            ) {

                                Icon(
                                    Icons.Default.Delete,
                                    contentDescription = "Delete"
                                )

                            }

                        }

                    }
                }
            }
}
