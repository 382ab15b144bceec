/*
 * Extension helpers for WebView: wrapping an HTML fragment in a page that links stylesheets from
 * the assets, loading an asset page by its path, and sizing a container to fit the rendered
 * content. Resizing starts when the page finishes loading. JavaScript is enabled, a bridge object
 * is registered, and a script sends the body height back to Kotlin. That height is then applied to
 * the container's layout on the main thread.
 */
package com.zenlalin.michelthomasapp.utils

import android.content.res.Resources
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenlalin.michelthomasapp.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Extension function to load a header + content + footer :
 * uses  [article.css]
 * or [article_no_padding.css] if not padding
 */
fun WebView.loadArticle(html: String, hasPadding: Boolean = true) {
    val head = buildString {
        append("<HTML><HEAD>")
        append("<LINK href=\"font.css\" type=\"text/css\" rel=\"stylesheet\"/>")
        val textSizeRegular = context.resources.getDimensionPixelSize(R.dimen.mt_textsize_regular)
        // The WebView's default font size is also set here, from the regular text dimension
        // converted to sp, while the head is built.
        settings.defaultFontSize = textSizeRegular.pxToSp(context.resources.displayMetrics).toInt()
        append("<LINK href=\"${if(hasPadding) "article.css" else "article_no_padding.css"}\" type=\"text/css\" rel=\"stylesheet\"/>")
        append("</HEAD><body>")
    }
    // With the asset base URL, the relative stylesheet links in the head load files from the
    // assets folder.
    loadDataWithBaseURL("file:///android_asset/", "$head$html</body></HTML>", "text/html", "utf-8", null)
}

/**
 * Extension function to load a page from the assets
 */
fun WebView.loadAsset(assetPath: String) {
    loadUrl("file:///android_asset/$assetPath")
}

/**
 * Resizes [container] to the content height once the page has loaded
 */
fun WebView.resizeAfterLoad(container: View) {
    webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {

            /**
             * A simple JavaScript call back to resize the container according to the content height
             */
            class WebViewCallback {

                @JavascriptInterface
                fun resize(height: String) {
                    Observable.fromCallable {
                        container.context.runOnUiThread {
                            // The reported height is in CSS pixels, so it is scaled by the system
                            // density; for example "300" at density 2.5 gives 750 px.
                            val mHeight = (Resources.getSystem().displayMetrics.density * height.toFloat()).toInt()
                            container.layoutParams.height = mHeight
                            container.apply {
                                forceLayout()
                                requestLayout()
                            }
                        }
                    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
                }
            }

            val handler = WebViewCallback()
            settings.javaScriptEnabled = true
            // This name must match the callback object that the script loaded next calls. The
            // script runs only because JavaScript was enabled just before.
            addJavascriptInterface(handler, "callback")
            loadUrl("javascript:callback.resize(document.querySelector('body').offsetHeight);")
            super.onPageFinished(view, url)
        }
    }
}
