/*
 * Holds fixed composable lambdas for the local registration gate screen: four field labels (name,
 * optional email, PIN creation, PIN confirmation) and a centred notice block about login security.
 * Each lambda is stored in a val on a singleton object, so every access returns the same instance
 * rather than building a new lambda.
 */
package com.branotor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas used by the local registration gate screen.
 */
internal object `ComposableSingletons$LocalRegistrationGateScreenKt` {
  /**
   * Label for the name input field.
   */
  internal val `lambda$_1133154529`: @Composable () -> Unit = {
    Text("Your name")
  }

  internal val `lambda$989758152`: @Composable () -> Unit = {
    Text("Email (optional, stored only on phone)")
  }

  /**
   * The label tells the user that a PIN has 4 or 6 digits. No check on PIN length happens here.
   */
  internal val `lambda$_2062068536`: @Composable () -> Unit = {
    Text("Create App PIN (4 or 6 digits)")
  }

  internal val `lambda$_2052447695`: @Composable () -> Unit = {
    Text("Confirm App PIN")
  }

  /**
   * The ColumnScope receiver means this lambda can only be invoked where a ColumnScope is in
   * scope. Inside it, a full-width column with 16dp padding stacks and centres its children 8dp
   * apart.
   */
  internal val `lambda$810917888`: @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement =
        Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
      // The bold small heading comes first, so it sits above the explanation.
      Text("LOGIN SECURITY", fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.labelSmall)
      Text("Your PIN is protected by Android Keystore and a one-way hash. After registration, unlock using the PIN, or optional secure phone lock or strong biometrics. The app works offline: this is not Google login or a cloud account.",
          style = MaterialTheme.typography.bodySmall)
    }
  }
}
