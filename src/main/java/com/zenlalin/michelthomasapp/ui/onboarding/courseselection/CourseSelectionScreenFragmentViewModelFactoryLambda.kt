/*
 * On each call, builds the Koin ViewModelProvider.Factory for
 * CourseSelectionScreenFragmentViewModel. The store owner is resolved through the owner function
 * only at invocation time, and the qualifier, parameters and scope are passed through unchanged.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class CourseSelectionScreenFragmentViewModelFactoryLambda(
  private val owner: () -> ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
  private val scope: Scope
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory = getViewModelFactory(owner(),
      CourseSelectionScreenFragmentViewModel::class, qualifier, parameters, null, scope)
}
