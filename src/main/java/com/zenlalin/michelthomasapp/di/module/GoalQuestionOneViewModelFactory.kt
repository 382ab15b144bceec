/*
 * Builds a GoalQuestionOneViewModel for Koin whose only dependency is the UserRepository from the
 * scope. Injection-time parameters are ignored, and resolution fails without a repository
 * definition.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one.GoalQuestionOneViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalQuestionOneViewModelFactory : Function2<Scope, ParametersHolder, GoalQuestionOneViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        GoalQuestionOneViewModel(scope.get<UserRepository>(), )
}
