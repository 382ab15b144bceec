package com.zenlalin.michelthomasapp.di.module

import com.google.gson.Gson
import com.zenlalin.michelthomasapp.api.MtApi
import com.zenlalin.michelthomasapp.ui.charity.CharityViewModel
import com.zenlalin.michelthomasapp.ui.flashcard.FlipCardViewModel
import com.zenlalin.michelthomasapp.ui.reviewaudio.ReviewAudioViewModel
import com.zenlalin.michelthomasapp.utils.AppConstants
import com.zenlalin.michelthomasapp.utils.AuthorizationInterceptor
import com.zenlalin.michelthomasapp.utils.Session
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Loads every module LoadFeatureBlock lists. It is called inside startKoin { }, after
 * androidContext(), because the database, Session and the view models need the Android context.
 */
fun injectFeature() = LoadFeatureBlock()

// The Room database and its DAOs
val databaseAppModule = module(moduleDeclaration = DatabaseAppModuleBlock)

/**
 * One OkHttp client for every REST call: AuthorizationInterceptor adds the bearer token and
 * refreshes it on a 401. The base URL is AppConstants.API_BASE_URL.
 */
val networkModule = module {
    single { Gson() }
    single { OkHttpClient.Builder().addInterceptor(AuthorizationInterceptor()).build() }
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(AppConstants.API_BASE_URL)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
}

val apiModule = module {
    single<MtApi> { get<Retrofit>().create(MtApi::class.java) }
}

/**
 * Session, and the view models of the main screens, the learning room, phrases, flashcards,
 * review audio and charity.
 */
val mainModule = module {
    single { Session(androidContext()) }

    viewModel { MainViewModelDefinition(this, it) }
    viewModel { DashboardViewModelDefinition(this, it) }
    viewModel { SplashViewModelDefinition(this, it) }
    viewModel { LearningRoomViewModelDefinition(this, it) }
    viewModel { MainLearningRoomViewModelDefinition(this, it) }
    viewModel { PhraseViewModelDefinition(this, it) }
    viewModel { CharityViewModel(get()) }
    viewModel { FlipCardViewModel(get(), get()) }
    viewModel { ReviewAudioViewModel(get(), get()) }
}
