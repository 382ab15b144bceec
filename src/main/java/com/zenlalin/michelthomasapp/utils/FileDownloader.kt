/*
 * Copies a URL's body into a local file in 8 KB chunks and reports progress. The size comes from
 * the Content-Length of a first connection, and the bytes come from a second connection to the
 * same URL. Any existing file is deleted and created again before writing. It returns true once
 * the copy finishes; on any failure both streams are closed and the error is rethrown, so it never
 * returns false.
 */
package com.zenlalin.michelthomasapp.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL

object FileDownloader {

    @Throws(IOException::class)
    fun download(
        url: String,
        file: File,
        onProgressChange: ((bytesDownloaded: Long, bytesTotal: Long) -> Unit)? = null
    ): Boolean {
        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            val murl = URL(url)
            val murlconnection = murl.openConnection()
            murlconnection.connect()
            val fileLength: Long = murlconnection.contentLength.toLong()
            input = murl.openConnection().getInputStream()
            val data = ByteArray(8192)
            var total: Long = 0

            var count = 0
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()

            output = FileOutputStream(file)
            while (input.read(data).also { count = it } != -1) {
                total += count.toLong()
                // Progress is reported only when the length is known, because contentLength is -1
                // otherwise. For a 20000-byte body where each read fills the buffer, the callback
                // gets 8192, 16384 and then 20000.
                if (fileLength>0) {
                    onProgressChange?.invoke(total, fileLength)
                }
                output.write(data, 0, count)
            }
            input?.close()
            output.close()
            return true
        } catch (e: Throwable) {
            input?.close()
            output?.close()
            throw e
        }
    }
}
