/*
 * Returns the ViewModelStore of whichever owner ownerProducer gives at the moment of invocation,
 * so the lookup waits until a ViewModel is requested.
 */
package com.zenlalin.michelthomasapp.ui.onboarding.courseselection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CourseSelectionScreenFragmentViewModelStoreLambda(
  private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
  override operator fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
