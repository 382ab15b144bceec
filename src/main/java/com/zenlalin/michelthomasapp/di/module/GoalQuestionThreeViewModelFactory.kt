/*
 * Builds a GoalQuestionThreeViewModel for Koin whose only dependency is the UserRepository from
 * the scope. Injection-time parameters are ignored, and resolution fails without a repository
 * definition.
 */
package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.data.user.repository.UserRepository
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.three.GoalQuestionThreeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalQuestionThreeViewModelFactory : Function2<Scope, ParametersHolder, GoalQuestionThreeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        GoalQuestionThreeViewModel(scope.get<UserRepository>())
}
