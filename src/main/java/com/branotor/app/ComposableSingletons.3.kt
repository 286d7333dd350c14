@file:Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")

package com.branotor.app

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branotor.app.ui.theme.RoyalEmptyState

/**
 * Holder for composable lambdas.
 */
object `ComposableSingletons$FinancialToolsKt` {
    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$-792303336`: @Composable () -> Unit = {
        Text(
            text = "Search title or notes",
        )
    }

    /**
     * Retrieve the lambda function for the function type `@Composable RowScope.() -> Unit`.
     */
    internal val `lambda$-450989124`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
        )
    }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$-255931505`: @Composable () -> Unit = {
        Text(
            text = "Title",
        )
    }

    /**
     * Retrieve the lambda function for the function type `@Composable LazyItemScope.() -> Unit`.
     */
    internal val `lambda$1759064152`: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(modifier = Modifier.fillMaxWidth())
    }

    /**
     * Retrieve the lambda function for the function type `@Composable RowScope.() -> Unit`.
     */
    internal val `lambda$-1118371014`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Delete",
            color = MaterialTheme.colorScheme.error,
        )
    }

    /**
     * Retrieve the lambda function for the function type `@Composable RowScope.() -> Unit`.
     */
    internal val `lambda$1892423236`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel",
        )
    }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$-1898178574`: @Composable () -> Unit =
        {
            Text(
                text = "Number of monthly payments",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable LazyItemScope.() -> Unit`.
     */
    internal val `lambda$1412207676`: @Composable LazyItemScope.() -> Unit =
        {
            RoyalEmptyState(
                title = "Enter loan details",
                message = "Use a positive principal with up to two decimals, annual interest from 0 to 1,000%, " +
                    "and a whole number of months.",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$1463785857`: @Composable () -> Unit =
        {
            Text(
                text = "Delete planning record?",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$1871585718`: @Composable () -> Unit = {
        Text(
            text = "Notes",
        )
    }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$1361712682`: @Composable () -> Unit =
        {
            Text(
                text = "Loan principal (₹)",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$-565379373`: @Composable () -> Unit =
        {
            Text(
                text = "Annual interest (%)",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$467879231`: @Composable () -> Unit =
        {
            Text(
                text = "1 to 1,200 months. Zero interest is supported.",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$2140751096`: @Composable () -> Unit =
        {
            Text(
                text = "Target / total amount (₹)",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable () -> Unit`.
     */
    internal val `lambda$2087597156`: @Composable () -> Unit =
        {
            Text(
                text = "Enter the cumulative amount recorded so far.",
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable RowScope.() -> Unit`.
     */
    internal val `lambda$139434197`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Delete",
                color = MaterialTheme.colorScheme.error,
            )
        }

    /**
     * Retrieve the lambda function for the function type `@Composable RowScope.() -> Unit`.
     */
    internal val `lambda$-1759329236`: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "Edit / update progress",
            )
        }
}
