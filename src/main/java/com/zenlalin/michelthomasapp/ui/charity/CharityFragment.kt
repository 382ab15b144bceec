/*
 * Builds the charity screen: a header with the current charity's title and logo, an info icon, and
 * a two-tab switcher whose tabs swap Community and Individual child fragments into one container.
 * A shared CharityViewModel supplies the current charity, and the header updates whenever it
 * emits. On first use, the screen opens the charity factoid automatically and records that in the
 * session. Tapping the title or the logo border opens the charity list. The observer is attached
 * before loadData runs, so the first loaded value reaches the header.
 */
package com.zenlalin.michelthomasapp.ui.charity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.databinding.FragmentCharityBinding
import com.zenlalin.michelthomasapp.ui.base.BaseFragment
import com.zenlalin.michelthomasapp.ui.charity.community.CommunityFragment
import com.zenlalin.michelthomasapp.ui.charity.individual.IndividualFragment
import com.zenlalin.michelthomasapp.ui.main.MainFragmentDirections
import com.zenlalin.michelthomasapp.utils.extensions.setImage

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import kotlin.jvm.JvmStatic

class CharityFragment : BaseFragment<FragmentCharityBinding>() {
  companion object {
    @JvmStatic
    fun newInstance(): CharityFragment {
      return CharityFragment()
    }
  }

  /**
   * Koin's sharedViewModel scopes this to the host activity, so other fragments in that activity
   * asking the same way get this instance.
   */
  val viewModel by sharedViewModel<CharityViewModel>()

  override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCharityBinding {
    return FragmentCharityBinding.inflate(inflater, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The factoid opens automatically only while the session flag is false; navigateToFactoid sets
    // it, so later visits skip it.
    if (!session.isCharityFactoidShow) {
      navigateToFactoid()
    }
    binding.icInfo.setOnClickListener {
      navigateToFactoid()
    }
    // Starts with tab 0 selected; the lambda receives the tapped index.
    binding.tabView.init(getString(R.string.community), getString(R.string.my_impact), 0) {
      // Re-tapping the selected tab does nothing; tapping 1 while 0 is selected marks 1 and swaps
      // in IndividualFragment.
      if (binding.tabView.getSelectedTabPosition() != it) {
        binding.tabView.setSelectedTabPosition(it)
        if (it == 0) {
          childFragmentManager.beginTransaction()
                  .replace(R.id.charityPager, CommunityFragment.newInstance())
                  .commitAllowingStateLoss()
        } else {
          childFragmentManager.beginTransaction()
                  .replace(R.id.charityPager, IndividualFragment.newInstance())
                  .commitAllowingStateLoss()
        }
      }
    }
    // Initial content must match the initial tab position 0. commitAllowingStateLoss commits even
    // after state is saved, accepting that this transaction may be lost.
    childFragmentManager.beginTransaction()
            .replace(R.id.charityPager, CommunityFragment.newInstance())
            .commitAllowingStateLoss()

    // Tied to viewLifecycleOwner so updates stop when the view is destroyed; the logo URL is null
    // when the charity has no logo.
    viewModel.currentCharity.observe(viewLifecycleOwner, {
      binding.tvCharityTitle.text = it.title
      binding.icLogo.setImage(
              it.logo?.url,
              R.drawable.ic_charity_header
      )
    })
    // The border has no action of its own; it forwards to the title's listener.
    binding.icLogoBorder.setOnClickListener {
      binding.tvCharityTitle.performClick()
    }
    binding.tvCharityTitle.setOnClickListener {
      findNavController().navigate(MainFragmentDirections.actionGlobalToCharityListFragment())
    }

    viewModel.loadData()
  }

  private fun navigateToFactoid() {
    // getString and findNavController need an attached fragment; a late click after detach would
    // otherwise fail.
    if (isAdded) {
      val factoidDirection =
              MainFragmentDirections.actionGlobalFactoidFragment(title = getString(R.string.charity), assetPath = "charity.html")
      findNavController().navigate(factoidDirection)
      // Set only after navigate returns, so a failed navigation leaves the factoid pending.
      session.isCharityFactoidShow = true
    }
  }
}
