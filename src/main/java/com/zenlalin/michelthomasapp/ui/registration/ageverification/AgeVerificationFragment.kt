/*
 * Shows two buttons asking whether the user is over 13. Either tap writes true or false under
 * IS_OVER_13 into the saved-state handle of the screen below this one on the navigation back
 * stack, then pops back to that screen. A Billing object is built lazily from the fragment's
 * context and connected once in onCreate.
 */
package com.zenlalin.michelthomasapp.ui.registration.ageverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.billing.Billing
import com.zenlalin.michelthomasapp.databinding.FragmentAgeVerificationBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment

class AgeVerificationFragment : BaseFragment<FragmentAgeVerificationBinding>() {
    companion object {
        const val IS_OVER_13 = "is_over_13"
    }
    /**
     * Lazy because requireContext throws until the fragment is attached, and the first use is in
     * onCreate, after attachment.
     */
    private val billing by lazy { Billing(requireContext()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billing.connect()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAgeVerificationBinding {
        return FragmentAgeVerificationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bottomButtonLayouts.leftButton.text = getString(R.string.i_am_over_13)
        binding.bottomButtonLayouts.rightButton.text = getString(R.string.i_am_not_over_13)
        binding.bottomButtonLayouts.leftButton.setOnClickListener {
            findNavController().apply {
                // With no previous entry the answer is dropped, but the screen still pops.
                previousBackStackEntry?.savedStateHandle?.set(IS_OVER_13, true)
                popBackStack()
            }
        }
        binding.bottomButtonLayouts.rightButton.setOnClickListener {
            findNavController().apply {
                previousBackStackEntry?.savedStateHandle?.set(IS_OVER_13, false)
                popBackStack()
            }
        }
    }
}
