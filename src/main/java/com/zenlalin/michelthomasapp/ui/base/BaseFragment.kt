package com.zenlalin.michelthomasapp.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zenlalin.michelthomasapp.R
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.CustomProgressDialog
import com.zenlalin.michelthomasapp.ui.MTDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A screen with a view binding: the binding lives from onCreateView to onDestroyView, and the
 * event subscriptions handed to setRxDisposable end with it. MainActivity hands the back key to
 * onBackPressed.
 */
abstract class BaseFragment<B : ViewBinding> : Fragment(), MtComponents {

    var _binding: B? = null
    val binding: B get() = _binding!!

    val progressDialog = CustomProgressDialog()

    private val disposables = CompositeDisposable()

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        progressDialog.getDialog()?.dismiss()
        _binding = null
    }

    fun setRxDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun runOnUiThread(block: () -> Unit) {
        activity?.runOnUiThread(block)
    }

    fun showError(message: String) {
        activity?.let { MTDialog.show(it, getString(R.string.oops), message) }
    }

    /**
     * The back key: leaves this screen. Screens that ask first override it.
     */
    open fun onBackPressed() {
        activity?.let { if (!androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()) it.finish() }
    }
}
