// Stand-in for fr.maxcom libmedia's FileCipherInputStream, not the real library: an InputStream that decrypts an
// AES-CTR encrypted stream as it is read; forceIvSkip(n) skips n encrypted bytes and moves the counter to match.
package fr.maxcom.http

import java.io.InputStream
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class FileCipherInputStream(
    private val input: InputStream,
    private var cipher: Cipher,
    private val secretKeySpec: SecretKeySpec,
    private val iv: IvParameterSpec
) : InputStream() {

    /** Skips [bytes] of the encrypted stream and places the cipher at that offset of the stream. */
    fun forceIvSkip(bytes: Long) {
        var left = bytes
        while (left > 0) {
            val skipped = input.skip(left)
            if (skipped > 0) left -= skipped else if (input.read() < 0) break else left--
        }
        cipher = cipherAt(cipher, secretKeySpec, iv.iv, bytes)
    }

    override fun available(): Int = input.available()

    override fun read(): Int {
        val one = ByteArray(1)
        return if (read(one, 0, 1) < 0) -1 else one[0].toInt() and 0xff
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val n = input.read(b, off, len)
        if (n <= 0) return n
        return cipher.update(b, off, n, b, off)
    }

    override fun close() {
        input.close()
    }
}

/** A decrypting cipher of the same transformation as [cipher], placed at byte [offset] of the stream. */
private fun cipherAt(cipher: Cipher, key: Key, iv: ByteArray, offset: Long): Cipher {
    val rebased = Cipher.getInstance(cipher.algorithm)
    rebased.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivForOffset(iv, offset)))
    val partial = (offset % 16).toInt()
    if (partial > 0) rebased.update(ByteArray(partial))
    return rebased
}
