/*
 * Shows one FAQ answer: the title comes from the navigation arguments and the answer's HTML is
 * rendered in a WebView. Links tapped inside that content are passed to an outside viewer through
 * an ACTION_VIEW intent rather than loaded in place. The fragment also listens to the shared
 * navigation bar. Its left button navigates up and its left label calls onBackPressed, while the
 * right-side callbacks do nothing.
 */
package com.zenlalin.michelthomasapp.ui.settings.faq

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenlalin.michelthomasapp.databinding.FragmentAnswerDetailBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.loadArticle
import com.zenlalin.michelthomasapp.views.Navigation

class AnswerDetailFragment: BaseFragment<FragmentAnswerDetailBinding>(), Navigation.Listener {

    private val args by navArgs<AnswerDetailFragmentArgs>()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAnswerDetailBinding =
        FragmentAnswerDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering this fragment as the listener sends the navigation bar's four press
        // callbacks below to it.
        binding.navigation.listener = this
        binding.tvTitle.text = args.title
        binding.webView.webViewClient = object: WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true tells the WebView the app handled the URL itself, so a link
                // starting with "http" or "www" opens through ACTION_VIEW instead, while any other
                // URL returns false and loads inside the WebView. A null request becomes the
                // string "null" here, which matches neither prefix.
                return if (request?.url.toString().startsWith("www") || request?.url.toString().startsWith("http")) {
                    request?.url?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
                    true
                } else false
            }
        }
        // When html is null nothing is loaded and the WebView stays empty.
        args.html?.let { html ->
            binding.webView.loadArticle(html)
        }
    }

    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    override fun onRightPressedButton() {}

    override fun onLeftPressedLbl() {
        onBackPressed()
    }

    override fun onRightPressedLbl() {}
}
