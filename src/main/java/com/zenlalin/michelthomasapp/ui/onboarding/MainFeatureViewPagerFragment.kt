/*
 * Shows one onboarding page: an illustration, a title and a description taken from an Onboarding
 * value. newInstance packs that value into the fragment's arguments under "ONBOARDING_ARGS", and
 * onResume reads it back and fills the bound views. A page made with the plain constructor has no
 * such argument, so its views are filled with nulls.
 */
package com.zenlalin.michelthomasapp.ui.onboarding

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenlalin.michelthomasapp.databinding.FragmentMainFeatureViewPagerBinding
import com.zenlalin.michelthomasapp.models.Onboarding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import kotlin.jvm.JvmStatic
import timber.log.Timber

class MainFeatureViewPagerFragment :
    BaseFragment<FragmentMainFeatureViewPagerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(
            onboarding: Onboarding
        ): MainFeatureViewPagerFragment {
            // Storing the value in arguments rather than a field lets it survive the fragment
            // being recreated.
            return MainFeatureViewPagerFragment().apply {
                val args = Bundle()
                args.putParcelable("ONBOARDING_ARGS", onboarding)
                arguments = args
            }
        }
    }

    /**
     * This is set only in onResume. It stays null before the first resume, or when the arguments
     * lack the key.
     */
    var onboarding: Onboarding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMainFeatureViewPagerBinding {
        return FragmentMainFeatureViewPagerBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()

        onboarding =
            arguments?.let {
                // From API 33 the typed getParcelable overload is used. Older versions use the
                // untyped call plus a safe cast, which yields null on a type mismatch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("ONBOARDING_ARGS", Onboarding::class.java)
                } else {
                    it.getParcelable<Onboarding>("ONBOARDING_ARGS") as? Onboarding
                }
            }
        Timber.d(onboarding.toString())

        // If either the context or onboarding is null, null is passed in and the image is cleared.
        binding.imageIlustration
            .setImageDrawable(
                context?.let { context ->
                    onboarding?.let { it1 ->
                        ContextCompat.getDrawable(context, it1.drawable)
                    }
                }
            )

        // A null onboarding leaves both text views empty.
        binding.titleTextView.text = onboarding?.title
        binding.descriptionTextView.text = onboarding?.description
    }
}
