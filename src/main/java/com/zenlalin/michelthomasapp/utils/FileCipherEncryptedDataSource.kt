/*
 * Media3 DataSource that plays an encrypted file by decrypting it while reading. open() opens the
 * DataSpec URI through the session's content resolver and wraps it in a FileCipherInputStream.
 * That stream gets the cipher, key spec and initial IV from a CTRCipherFactory built from the key
 * string, and it is told to skip to the requested position. open() also decides how many bytes
 * remain. read() then pulls decrypted bytes and counts that total down until end of input. close()
 * releases both streams and clears the open flag so the next open rebuilds them.
 */
package com.zenlalin.michelthomasapp.utils

import android.net.Uri

import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

import com.zenlalin.michelthomasapp.di.module.MtComponents

import fr.maxcom.http.FileCipherInputStream

import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class FileCipherEncryptedDataSource(private val key: String) : DataSource, MtComponents {
    private var dataSpec: DataSpec? = null
    private var encryptedFileStream: InputStream? = null
    private var cipherInputStream: FileCipherInputStream? = null
    /**
     * Bytes still expected, or C.LENGTH_UNSET when the length is unknown. It is counted down by
     * read.
     */
    private var bytesToRead: Long = 0
    private var bytesRead = 0
    private var isOpen = false

    @Throws(IOException::class)
    override fun open(dataSpec: DataSpec): Long {
        this.dataSpec = dataSpec

        // A second open while already open reuses the existing streams and returns the previous
        // remaining count.
        if (isOpen) {
            return bytesToRead
        }

        try {
            setupCipherInputStream()

            // forceIvSkip gets the requested start position so that decryption begins at
            // dataSpec.position rather than at the file start.
            cipherInputStream?.forceIvSkip(dataSpec.position)

            // When the caller gives an explicit length, that length is returned as is, before
            // available() is consulted or isOpen is set.
            if (dataSpec.length != C.LENGTH_UNSET.toLong()) {
                bytesToRead = dataSpec.length
                return bytesToRead
            }

            if (bytesToRead == Integer.MAX_VALUE.toLong()) {
                bytesToRead = C.LENGTH_UNSET.toLong()
                return bytesToRead
            }

            // Without an explicit length, the stream's available() estimate becomes the remaining
            // count.
            bytesToRead = cipherInputStream!!.available().toLong()
        } catch (e: IOException) {
            throw IOException(e)
        }

        isOpen = true
        return bytesToRead
    }

    @Throws(FileNotFoundException::class)
    private fun setupCipherInputStream() {
        val dataSpec = this.dataSpec
        if ((dataSpec == null) || (dataSpec.uri == null))
            throw RuntimeException("Path can NOT be empty!")

        encryptedFileStream = session.context.contentResolver.openInputStream(dataSpec.uri!!)

        val cipherFactory = CTRCipherFactory(key)

        cipherInputStream =
            FileCipherInputStream(
                encryptedFileStream!!,
                cipherFactory.cipher,
                cipherFactory.secretKeySpec,
                cipherFactory.initialIV
            )
    }

    @Throws(IOException::class)
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        // A count that has reached zero ends playback without touching the stream.
        if (bytesToRead == 0L) {
            return C.RESULT_END_OF_INPUT
        }

        try {
            bytesRead = cipherInputStream!!.read(buffer, offset, readLength)
        } catch (e: IOException) {
            throw IOException(e)
        }

        // A stream end while a known count is still outstanding fails with an EOFException. With
        // an unknown length it is treated as a normal end of input.
        if (bytesRead < 0) {
            if (bytesToRead != C.LENGTH_UNSET.toLong()) {
                // End of stream reached having not read sufficient data.
                throw IOException(EOFException())
            }
            return C.RESULT_END_OF_INPUT
        }

        if (bytesToRead != C.LENGTH_UNSET.toLong()) {
            bytesToRead -= bytesRead.toLong()
        }

        return bytesRead
    }

    override fun getUri(): Uri? {
        return dataSpec?.uri
    }

    @Throws(IOException::class)
    override fun close() {
        try {
            // The underlying file stream is closed before the cipher stream that wraps it.
            encryptedFileStream?.close()
            cipherInputStream?.close()

        } catch (e: IOException) {
            throw IOException(e)

        } finally {
            // isOpen is cleared in finally, so even a failed close lets the next open set up fresh
            // streams.
            if (isOpen) {
                isOpen = false
            }
        }
    }

    /**
     * Transfer listeners are not kept, so they receive no transfer events from this source.
     */
    override fun addTransferListener(transferListener: TransferListener) {}
}
