/*
 * A Media3 factory that gives each new FileCipherEncryptedDataSource the same key string.
 */
package com.zenlalin.michelthomasapp.utils

import androidx.media3.datasource.DataSource

class EncryptedDataSourceFactory(private val key: String) : DataSource.Factory {
    override fun createDataSource(): FileCipherEncryptedDataSource {
        return FileCipherEncryptedDataSource(key)
    }
}
