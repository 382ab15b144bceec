/*
 * Declares two Koin modules that tell the dependency container how to build the onboarding and
 * registration view models. Each viewModel lambda runs when a screen asks for that view model, and
 * each get() resolves one constructor argument by type from definitions loaded into the same Koin
 * application. The file annotation makes Java see the generated class as OnboardModuleKt.
 */
@file:JvmName("OnboardModuleKt")

package com.zenlalin.michelthomasapp.di.module

import com.zenlalin.michelthomasapp.ui.onboarding.coursedownload.CourseDownloaderViewModel
import com.zenlalin.michelthomasapp.ui.onboarding.courseselection.CourseSelectionScreenFragmentViewModel
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.one.GoalQuestionOneViewModel
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.three.GoalQuestionThreeViewModel
import com.zenlalin.michelthomasapp.ui.onboarding.goalquestion.two.GoalQuestionTwoViewModel
import com.zenlalin.michelthomasapp.ui.onboarding.languagechoice.LanguageChoiceViewModel
import com.zenlalin.michelthomasapp.ui.onboarding.reminder.RemindersViewModel
import com.zenlalin.michelthomasapp.ui.onboarding.reminder.add.AddRemindersViewModel
import com.zenlalin.michelthomasapp.ui.registration.ageverification.AgeVerificationViewModel
import com.zenlalin.michelthomasapp.ui.registration.createaccount.CreateAccountViewModel
import com.zenlalin.michelthomasapp.ui.registration.forgetpassword.ForgetPasswordViewModel
import com.zenlalin.michelthomasapp.ui.registration.login.MtLoginMainViewModel
import com.zenlalin.michelthomasapp.ui.registration.signin.MtSignInViewModel
import com.zenlalin.michelthomasapp.ui.thememodel.ThemeSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onboardModule = module {

    viewModel {
        GoalQuestionOneViewModel(get())
    }
    viewModel {
        GoalQuestionTwoViewModel(get())
    }
    viewModel {
        // These entries pass the resolving scope (this) and the parameters supplied at injection
        // time (it) to a factory function, rather than resolving arguments inline with get().
        GoalQuestionThreeViewModelFactory(this, it)
    }
    viewModel {
        RemindersViewModel(get())
    }

    viewModel {
        AddRemindersViewModel(get())
    }

    viewModel {
        LanguageChoiceViewModelFactory(this, it)
    }
    viewModel {
        CourseSelectionScreenFragmentViewModelFactory(this, it)
    }
    viewModel {
        CourseDownloaderViewModelFactory(this, it)
    }
    viewModel {
        ThemeSettingsViewModelFactory(this, it)
    }
}

val registrationModule = module {
    viewModel {
        // Each get() takes its type from the parameter position, so two parameters of the same
        // type resolve to the same unqualified definition.
        AgeVerificationViewModel(get(), get(), get(), get())
    }
    viewModel {
        CreateAccountViewModel(get(), get(), get(), get(), get())
    }
    viewModel {
        ForgetPasswordViewModel(get())
    }
    viewModel {
        MtLoginMainViewModel(get())
    }
    viewModel {
        MtSignInViewModel(get(), get())
    }
}
