package com.branotor.app.data

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController.SecurityResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.withContext

/**
 * Unlock with the phone's own PIN, pattern or password. Android checks it; the app never sees it.
 */
object AppPhoneLockController {

    /** Android 11 is the first to offer the phone lock alone in the system prompt. */
    fun available(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            context.getSystemService(KeyguardManager::class.java)?.isDeviceSecure == true

    /** Shows the system phone-lock prompt; the callback gets true only when it was passed. */
    fun authenticate(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onResult(true)
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onResult(false)
            }
        )
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle("Unlock BranoTor")
                .setSubtitle("Use your phone PIN, Pattern or Password")
                .setAllowedAuthenticators(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build()
        )
    }

    suspend fun enable(activity: FragmentActivity, currentPin: CharArray): SecurityResult =
        AppSecurityController.setDeviceCredentialUnlock(activity, currentPin, true)

    suspend fun disable(activity: FragmentActivity, currentPin: CharArray): SecurityResult =
        AppSecurityController.setDeviceCredentialUnlock(activity, currentPin, false)

    suspend fun unlock(activity: FragmentActivity): SecurityResult {
        val token = AppSecurityController.beginDeviceCredentialUnlock(activity) ?: return SecurityResult.SecurityError
        val success = try {
            withContext(Dispatchers.Main) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    authenticate(activity) { passed -> if (continuation.isActive) continuation.resume(passed) }
                }
            }
        } catch (cancelled: Exception) {
            // The token must not stay open when the screen that asked goes away.
            AppSecuritySessionManager.cancelAuthentication(token)
            throw cancelled
        }
        return AppSecurityController.finishDeviceCredentialUnlock(activity, token, success)
    }
}
