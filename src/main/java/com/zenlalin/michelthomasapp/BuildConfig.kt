package com.zenlalin.michelthomasapp

/**
 * Stand-in for the BuildConfig class that the Android Gradle plugin generates for each build
 * variant; this build has no Gradle. It is the staging flavor, so Sentry stays off
 * (MtApplication.initSentry).
 */
object BuildConfig {
    const val FLAVOR = "staging"
}
