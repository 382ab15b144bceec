/*
 * Base for bottom-sheet dialogs whose layout comes from a view binding that the subclass supplies.
 * The binding is set in onCreateView and dropped in onDestroyView, when an open progress dialog is
 * also dismissed.
 */
package com.zenlalin.michelthomasapp.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenlalin.michelthomasapp.di.module.MtComponents
import com.zenlalin.michelthomasapp.ui.CustomProgressDialog

/**
 * A bottom sheet with a view binding that lives from onCreateView to onDestroyView.
 */
abstract class BaseBottomSheetDialogFragment<B : ViewBinding> : BottomSheetDialogFragment(), MtComponents {

    var _binding: B? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so view work
     * belongs between those calls.
     */
    val binding: B get() = _binding!!

    val progressDialog = CustomProgressDialog()

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getViewBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes a progress dialog that is still open before the binding is released.
        progressDialog.getDialog()?.dismiss()
        _binding = null
    }

    open fun onBackPressed() {
        dismiss()
    }
}
