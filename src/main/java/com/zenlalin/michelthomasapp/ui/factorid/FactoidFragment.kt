/*
 * Shows a bottom sheet that renders either an html string or a bundled asset in a web view, under
 * a navigation bar that carries the title and the back actions. Its arguments come lazily from
 * FactoidFragmentArgs through navArgs, so they are read only once the view exists. onViewCreated
 * sets up the bar first and then issues the content loads. Both left-side actions navigate up, and
 * both right-side actions do nothing. When the view is torn down, a dismiss event goes out on
 * RxBus before the base class cleans up.
 */
package com.zenlalin.michelthomasapp.ui.factorid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zenlalin.michelthomasapp.databinding.FragmentFactoidBinding
import com.zenlalin.michelthomasapp.ui.base.BaseBottomSheetDialogFragment
import com.zenlalin.michelthomasapp.utils.RxBus
import com.zenlalin.michelthomasapp.utils.RxBusEvent
import com.zenlalin.michelthomasapp.utils.getBackgroundColorFromHtml
import com.zenlalin.michelthomasapp.utils.loadArticle
import com.zenlalin.michelthomasapp.utils.loadAsset
import com.zenlalin.michelthomasapp.views.Navigation

class FactoidFragment : BaseBottomSheetDialogFragment<FragmentFactoidBinding>(), Navigation.Listener {

    private val args: FactoidFragmentArgs by navArgs()

    /**
     * The web view's background colour is taken from the html content, when it declares one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the listener routes the bar's four callbacks below to this fragment.
        binding.navigation.listener = this
        binding.navigation.setTitleLbl(args.title)
        // The heading stays visible by default, because showHeading defaults to true, and it is
        // hidden only when the caller passes false.
        if (!args.showHeading) {
            binding.navigation.setHeadingLblVisibility(false)
        }
        args.html?.let { html ->
            val bgColorHex = html.getBackgroundColorFromHtml()
            // When no colour is found the web view keeps its layout background.
            bgColorHex?.let { background ->
                binding.webView.setBackgroundColor(background)
            }
            binding.webView.loadArticle(html)
        }
        // If both html and assetPath are set, both loads are issued and the asset load comes last.
        args.assetPath?.let { path ->
            binding.webView.loadAsset(path)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFactoidBinding.inflate(inflater, container, false)

    override fun onLeftPressedLbl() {
        findNavController().navigateUp()
    }

    override fun onLeftPressedButton() {
        findNavController().navigateUp()
    }

    override fun onRightPressedButton() {}

    override fun onRightPressedLbl() {}

    override fun onDestroyView() {
        // onDestroyView also runs when only the view is recreated, so listeners can receive this
        // event more than once for one sheet.
        RxBus.publish(RxBusEvent.FactorIdDismissEvent())
        super.onDestroyView()
    }

}
