/*
 * Creates a PhraseViewModel for Koin from the audio and phrase repositories, each resolved from
 * the scope by type with no qualifier or parameters.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.audio.repository.AudioRepository
import com.zenlalin.michelthomasapp.data.phrase.repository.PhraseRepository
import com.zenlalin.michelthomasapp.ui.phraselist.PhraseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhraseViewModelDefinition : Function2<Scope, ParametersHolder, PhraseViewModel> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PhraseViewModel =
      PhraseViewModel(scope.get<AudioRepository>(null, null), scope.get<PhraseRepository>(null, null))
}
