// Stand-in for fr.maxcom libmedia's LocalSingleHttpServer, not the real library: a small working replacement with the
// members the app calls. After start() it listens on 127.0.0.1 at a free port; getURL(pathOrUrl) gives a local URL at
// which it serves the DECRYPTED bytes of a local file or of a remote http(s) URL (fetched with java.net.URL), as
// audio/mpeg with Content-Length and single-range support. The cipher is AES-CTR from the CipherFactory: for a read
// from offset N it asks rebaseCipher for the counter block IV + N/16 (128-bit big-endian add) and drops N%16 bytes.
package fr.maxcom.http

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import kotlin.concurrent.thread

class LocalSingleHttpServer {
    private var cipherFactory: CipherFactory? = null
    private var serverSocket: ServerSocket? = null
    private val sources = CopyOnWriteArrayList<String>()
    private val clients = ConcurrentHashMap.newKeySet<Socket>()

    fun setCipherFactory(cipherFactory: CipherFactory?) {
        this.cipherFactory = cipherFactory
    }

    fun start() {
        if (serverSocket != null) return
        val socket = ServerSocket(0, 50, InetAddress.getByName(HOST))
        serverSocket = socket
        thread(isDaemon = true, name = "LocalSingleHttpServer:${socket.localPort}") {
            while (!socket.isClosed) {
                val client = try {
                    socket.accept()
                } catch (e: IOException) {
                    break
                }
                clients += client
                thread(isDaemon = true, name = "LocalSingleHttpServer-client") {
                    try {
                        client.use { serve(it) }
                    } catch (e: Exception) {
                        // the player closed the connection (a seek or a stop) or the source failed
                    } finally {
                        clients -= client
                    }
                }
            }
        }
    }

    fun stop() {
        serverSocket?.close()
        serverSocket = null
        clients.forEach { runCatching { it.close() } }
        clients.clear()
    }

    /** The local URL that serves the decrypted content of this file path or http(s) URL; null for a null path. */
    fun getURL(path: String?): String? {
        if (path == null) return null
        sources += path
        return "http://$HOST:${serverSocket?.localPort ?: 0}/${sources.size - 1}.mp3"
    }

    private fun serve(socket: Socket) {
        val input = BufferedInputStream(socket.getInputStream())
        val requestLine = readLine(input) ?: return
        val headers = HashMap<String, String>()
        while (true) {
            val line = readLine(input) ?: return
            if (line.isEmpty()) break
            val colon = line.indexOf(':')
            if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
        }
        val out = socket.getOutputStream()
        val parts = requestLine.split(" ")
        val method = parts.getOrNull(0) ?: ""
        val source = Regex("/(\\d+)\\.mp3").matchEntire(parts.getOrNull(1) ?: "")
            ?.groupValues?.get(1)?.toIntOrNull()?.let { sources.getOrNull(it) }
        if (method != "GET" && method != "HEAD") return respond(out, "405 Method Not Allowed", emptyMap())
        if (source == null) return respond(out, "404 Not Found", emptyMap())

        val range = headers["range"]?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it) }
        val start = range?.groupValues?.get(1)?.toLong() ?: 0L
        val aligned = start - start % 16
        val (stream, total) = open(source, aligned)
        stream.use {
            if (total >= 0 && start >= total && range != null) {
                return respond(out, "416 Range Not Satisfiable", mapOf("Content-Range" to "bytes */$total"))
            }
            val requestedEnd = range?.groupValues?.get(2)?.takeIf { it.isNotEmpty() }?.toLong()
            val end = if (total >= 0) minOf(requestedEnd ?: (total - 1), total - 1) else requestedEnd
            val length = if (end != null) end - start + 1 else -1L
            val head = LinkedHashMap<String, String>()
            head["Content-Type"] = "audio/mpeg"
            head["Accept-Ranges"] = "bytes"
            if (length >= 0) head["Content-Length"] = length.toString()
            if (range != null && end != null) head["Content-Range"] = "bytes $start-$end/${if (total >= 0) total else "*"}"
            respond(out, if (range != null) "206 Partial Content" else "200 OK", head)
            if (method == "HEAD") return

            val cipher = cipherFactory?.let { it.rebaseCipher(ivForOffset(it.cipher.iv, aligned)) }
            var skip = (start - aligned).toInt()
            var left = if (length >= 0) length else Long.MAX_VALUE
            val buffer = ByteArray(16 * 1024)
            while (left > 0) {
                val n = stream.read(buffer)
                if (n < 0) break
                val plain = if (cipher != null) cipher.update(buffer, 0, n) ?: ByteArray(0) else buffer.copyOf(n)
                val from = minOf(skip, plain.size)
                skip -= from
                val count = minOf((plain.size - from).toLong(), left).toInt()
                out.write(plain, from, count)
                left -= count
            }
            out.flush()
        }
    }

    /** The encrypted bytes of the source from [offset] on, and the source's full length (-1 when unknown). */
    private fun open(source: String, offset: Long): Pair<InputStream, Long> {
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            val file = File(source.removePrefix("file://"))
            val stream = FileInputStream(file)
            skipFully(stream, offset)
            return stream to file.length()
        }
        val connection = URL(source).openConnection() as HttpURLConnection
        if (offset > 0) connection.setRequestProperty("Range", "bytes=$offset-")
        connection.setRequestProperty("Accept-Encoding", "identity")
        val code = connection.responseCode
        if (code == 416) return InputStream.nullInputStream() to offset
        if (code >= 400) throw IOException("HTTP $code for $source")
        val stream = connection.inputStream
        if (code == 206) {
            val total = connection.getHeaderField("Content-Range")?.substringAfterLast('/')?.toLongOrNull()
            return stream to (total ?: -1L)
        }
        skipFully(stream, offset)
        return stream to connection.contentLengthLong
    }

    private fun respond(out: OutputStream, status: String, headers: Map<String, String>) {
        val text = StringBuilder("HTTP/1.1 $status\r\n")
        headers.forEach { (k, v) -> text.append(k).append(": ").append(v).append("\r\n") }
        if ("Content-Length" !in headers && !status.startsWith("2")) text.append("Content-Length: 0\r\n")
        text.append("Connection: close\r\n\r\n")
        out.write(text.toString().toByteArray(Charsets.US_ASCII))
        out.flush()
    }

    private fun readLine(input: InputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    private fun skipFully(stream: InputStream, count: Long) {
        var left = count
        while (left > 0) {
            val skipped = stream.skip(left)
            if (skipped > 0) left -= skipped else if (stream.read() < 0) break else left--
        }
    }

    private companion object {
        const val HOST = "127.0.0.1"
    }
}

/** The AES-CTR counter block for byte [offset] of a stream that starts at [iv]: IV + offset/16, a 128-bit big-endian add. */
internal fun ivForOffset(iv: ByteArray, offset: Long): ByteArray {
    val sum = BigInteger(1, iv).add(BigInteger.valueOf(offset / 16)).toByteArray()
    val block = ByteArray(iv.size)
    for (i in 1..minOf(sum.size, block.size)) block[block.size - i] = sum[sum.size - i]
    return block
}
