/*
 * Sets up process-wide services when the app process starts: Firebase, the media licensing
 * library, notification channels, Koin dependency injection and, for one build flavor, Sentry. It
 * also supplies a WorkManager configuration that logs only errors. Koin is started in onCreate and
 * stopped in onTerminate, so the modules registered by injectFeature can be resolved by components
 * created after onCreate.
 */
package com.zenlalin.michelthomasapp

import android.util.Log
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.zenlalin.michelthomasapp.di.module.injectFeature
import com.zenlalin.michelthomasapp.models.enums.BuildFlavor
import com.zenlalin.michelthomasapp.utils.MtNotification
import fr.maxcom.libmedia.Licensing
import io.sentry.android.core.SentryAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class MtApplication : MultiDexApplication(), Configuration.Provider {

    override val workManagerConfiguration: Configuration get() {
        return Configuration.Builder().setMinimumLoggingLevel(Log.ERROR).build()
    }

    override fun onCreate() {
        super.onCreate()
        // What FirebaseInitProvider does before onCreate on a device; it returns the same app when that already ran.
        FirebaseApp.initializeApp(this)
        Licensing.allow(this)
        MtNotification.createNotificationChannels(this)
        // startKoin may run only once per process, and a second call before stopKoin throws, which
        // is why onTerminate stops it.
        configureDi()
        initSentry()
    }

    private fun configureDi(): KoinApplication = startKoin {
        androidLogger()
        androidContext(this@MtApplication)
        injectFeature()
    }

    override fun onTerminate() {
        super.onTerminate()
        stopKoin()
    }

    // Crash reporting is only enabled for the production flavor
    private fun initSentry(){
        if (BuildConfig.FLAVOR == BuildFlavor.Production.value) {
            SentryAndroid.init(this) { options ->
                options.dsn = "YOUR_SENTRY_DSN"
            }
        }
    }
}
