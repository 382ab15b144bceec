// Stand-in for androidx.ads:ads-identifier (AdvertisingIdClient, AdvertisingIdInfo), not the real library: there is no
// advertising id provider here, so isAdvertisingIdProviderAvailable is false and the app falls back to its own id.
package androidx.ads.identifier

import android.content.Context
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

object AdvertisingIdClient {

    @JvmStatic
    fun isAdvertisingIdProviderAvailable(context: Context) = false

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Future<AdvertisingIdInfo> =
        CompletableFuture<AdvertisingIdInfo>().apply {
            completeExceptionally(IllegalStateException("No compatible AndroidX Advertising ID Provider available."))
        }
}

class AdvertisingIdInfo internal constructor(val id: String)
