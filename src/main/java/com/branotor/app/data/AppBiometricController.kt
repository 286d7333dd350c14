package com.branotor.app.data

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.branotor.app.data.AppSecurityController.SecurityResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.withContext

/**
 * Face or fingerprint unlock through Android's system prompt, strong (class 3) biometrics only.
 */
object AppBiometricController {

    /** Why strong biometrics can or cannot be used; the screen shows the name. */
    enum class Availability { AVAILABLE, NO_HARDWARE, HARDWARE_UNAVAILABLE, NONE_ENROLLED, SECURITY_UPDATE_REQUIRED, UNSUPPORTED }

    /** Final outcome of one prompt: passed, or closed without passing (cancel or error). */
    enum class AuthenticationResult { Success, Failed }

    fun getAvailability(context: Context): Availability =
        when (BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> Availability.AVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> Availability.NO_HARDWARE
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> Availability.HARDWARE_UNAVAILABLE
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> Availability.NONE_ENROLLED
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> Availability.SECURITY_UPDATE_REQUIRED
            else -> Availability.UNSUPPORTED
        }

    fun isBiometricAvailable(context: Context): Boolean = getAvailability(context) == Availability.AVAILABLE

    /** Unlock prompt. A token no longer pending (locked or superseded meanwhile) shows none. */
    fun authenticate(activity: FragmentActivity, token: Any, onResult: (AuthenticationResult) -> Unit) {
        if (!AppSecuritySessionManager.isAuthenticationPending(token)) return onResult(AuthenticationResult.Failed)
        prompt(activity, "Unlock BranoTor", "Use App PIN", onResult)
    }

    /** Confirms the user's face or fingerprint once before biometric unlock is switched on. */
    fun authenticateEnrollment(activity: FragmentActivity, token: Any, onResult: (AuthenticationResult) -> Unit) {
        if (!AppBiometricEnrollmentManager.isEnrollmentPending(token)) return onResult(AuthenticationResult.Failed)
        prompt(activity, "Enable Face / Fingerprint", "Cancel", onResult)
    }

    private fun prompt(activity: FragmentActivity, title: String, negative: String, onResult: (AuthenticationResult) -> Unit) {
        // A wrong finger is not final: the prompt stays open for another try and reports only
        // success or an error that closes it.
        val prompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                    onResult(AuthenticationResult.Success)

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) =
                    onResult(AuthenticationResult.Failed)
            }
        )
        prompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(negative)
                .setAllowedAuthenticators(BIOMETRIC_STRONG)
                .build()
        )
    }

    private suspend fun await(start: ((AuthenticationResult) -> Unit) -> Unit): AuthenticationResult =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                start { result -> if (continuation.isActive) continuation.resume(result) }
            }
        }

    /** Checks the App PIN, confirms a face or fingerprint, then switches biometric unlock on. */
    suspend fun enable(activity: FragmentActivity, currentPin: CharArray): SecurityResult {
        val preparation = AppSecurityController.prepareBiometricEnrollment(activity, currentPin)
        val token = preparation.token ?: return preparation.result
        val result = try {
            await { authenticateEnrollment(activity, token, it) }
        } catch (cancelled: Exception) {
            // A prepared enrollment must not stay pending when the screen that asked goes away.
            withContext(NonCancellable) { AppSecurityController.cancelBiometricEnrollment(activity, token) }
            throw cancelled
        }
        return AppSecurityController.finishBiometricEnrollment(activity, token, result)
    }

    suspend fun unlock(activity: FragmentActivity): SecurityResult {
        val token = AppSecurityController.beginBiometricUnlock(activity) ?: return SecurityResult.SecurityError
        val result = try {
            await { authenticate(activity, token, it) }
        } catch (cancelled: Exception) {
            AppSecuritySessionManager.cancelAuthentication(token)
            throw cancelled
        }
        return AppSecurityController.finishBiometricUnlock(activity, token, result)
    }
}
