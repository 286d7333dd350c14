/*
 * Shows the official website full-screen in a secure dialog, using one WebView that is built once
 * per context and limited to https pages on two hosts. The WebViewClient writes two Compose
 * states, loading and problem, which drive a progress bar and an error-and-retry block above the
 * page. A launched effect loads the home page once, the retry button reloads it, and a disposable
 * effect stops and destroys the WebView when the composable leaves. Back walks the WebView history
 * before it closes the dialog.
 */
package com.branotor.app

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy

private const val WEB_HOME = "https://official-site.example/"

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun OfficialWebsitePage(onClose: () -> Unit) {
    val context = LocalContext.current
    // Starts true so the bar shows before the first page finishes; onPageFinished or a main-frame
    // error sets it false.
    val loading = remember { mutableStateOf(true) }
    // An empty string means no error, because the error block is shown only when this is not
    // blank.
    val problem = remember { mutableStateOf("") }
    // Locked-down WebView that only navigates within the official site
    val webView = remember(context) {
        WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = false
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowContentAccess = false
            settings.javaScriptCanOpenWindowsAutomatically = false
            settings.setSupportMultipleWindows(false)
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                settings.safeBrowsingEnabled = true
            }
            // Third-party cookies are refused for this WebView only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, false)
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val uri = request.url
                    if (isOfficialSite(uri)) return false
                    Toast.makeText(
                        context,
                        "Only the official website opens inside BranoTor",
                        Toast.LENGTH_SHORT
                    ).show()
                    return true
                }

                // Older callback form with the same check but no toast.
                @Deprecated("Android 7 and older navigation callback")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    !isOfficialSite(Uri.parse(url))

                override fun onPageFinished(view: WebView?, url: String?) {
                    loading.value = false
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Errors from subresources or frames are ignored, so a failed image leaves the
                    // page and both states unchanged.
                    if (request.isForMainFrame) {
                        loading.value = false
                        problem.value = "Website could not be loaded. Check your internet connection."
                    }
                }
            }
        }
    }
    // Keyed to the same instance as remember, so the WebView is destroyed when the context changes
    // or the page leaves composition; after that the instance must not be used.
    DisposableEffect(webView) { onDispose { webView.stopLoading(); webView.destroy() } }
    // Runs once per WebView instance rather than on every recomposition.
    LaunchedEffect(webView) { webView.loadUrl(WEB_HOME) }
    // SecureOn sets the secure window flag, so the dialog's contents are blocked from screenshots.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.SecureOn
        )
    ) {
        BackHandler {
            // Back goes one page back while there is history, so only the first page's back closes
            // the dialog.
            if (webView.canGoBack()) webView.goBack() else onClose()
        }
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding()) {
                if (loading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
                if (problem.value.isNotBlank()) {
                    Text(problem.value, Modifier.padding(12.dp), color = MaterialTheme.colorScheme.error)
                    // The error is cleared and loading set before reloading, so the bar shows
                    // again until the next callback.
                    androidx.compose.material3.Button(onClick = {
                        problem.value = ""
                        loading.value = true
                        webView.loadUrl(WEB_HOME)
                    }) { Text("Retry") }
                }
                // The factory returns the remembered instance, so the page and its history survive
                // recomposition; weight(1f) gives it the height left after the bar, error block
                // and footer.
                AndroidView(factory = { webView }, modifier = Modifier.fillMaxWidth().weight(1f))
                Text(
                    "Public website only · Financial data stays in the offline app",
                    Modifier.fillMaxWidth().padding(8.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

}

private fun isOfficialSite(uri: Uri): Boolean =
    uri.scheme.equals("https", true) &&
        (uri.host.equals("official-site.example", true) || uri.host.equals("www.official-site.example", true))
