/*
 * Shows a web page inside the app, taking the URL and header title from navigation arguments.
 * JavaScript is enabled, and a WebViewClient shows the loading bar while each page loads and hides
 * it when loading ends. Both left-side taps on the navigation bar go back up the nav stack, and
 * both right-side taps do nothing. Whenever the view is torn down, a FactorIdDismissEvent goes out
 * on RxBus.
 */
package com.zenlalin.michelthomasapp.ui.browser

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zenlalin.michelthomasapp.databinding.FragmentBrowserBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.views.Navigation

class BrowserFragment : BaseFragment<FragmentBrowserBinding>(), Navigation.Listener {
  /**
   * Supplies url and title from the navigation action that opened this screen.
   */
  private val args: BrowserFragmentArgs by navArgs()

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBrowserBinding {
    return FragmentBrowserBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Registering as listener routes the bar's four tap callbacks into the overrides below.
    binding.navigation.listener = this
    binding.navigation.setTitleLbl(args.title)

    binding.webView.settings.javaScriptEnabled = true

    args.url.let {
      binding.webView.loadUrl(it)
      // These callbacks fire for every page load in this WebView, including followed links, so the
      // bar toggles per page rather than once.
      binding.webView.webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
          binding.loadingBar.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
          super.onPageFinished(view, url)
          binding.loadingBar.visibility = View.GONE
        }
      }
    }
  }

  override fun onLeftPressedButton() {
    findNavController().navigateUp()
  }

  override fun onLeftPressedLbl() {
    findNavController().navigateUp()
  }

  /**
   * Right-side controls are deliberately inert on this screen.
   */
  override fun onRightPressedButton() {}

  override fun onRightPressedLbl() {}

  override fun onDestroyView() {
    // Fires on every view destruction, including back navigation, so subscribers learn the browser
    // view is gone.
    RxBus.publish(RxBusEvent.FactorIdDismissEvent())
    super.onDestroyView()
  }
}
