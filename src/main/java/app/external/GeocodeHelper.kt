/*
 * Turns a query into a LocationInfo by trying two routes at once: forward-geocoding the text, and
 * parsing a shared link and then reverse-geocoding its point. Coordinates travel as Int
 * semicircles in LatLng and are converted around each Geocoder call. Every failure path yields
 * null rather than throwing.
 */
package app.external

import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.garmin.android.apps.app.service.LatLng
import com.garmin.android.apps.app.service.LocationInfo
import com.garmin.android.apps.app.service.SharedContentHandlerIntf
import java.util.Scanner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GeocodeHelper(
    private val mGeocoder: Geocoder,
    private val sharedContentHandler: SharedContentHandlerIntf?,
) {

    companion object {}

    // Runs both lookups in parallel and returns a copy of the first non-null result
    suspend fun searchLocation(query: String): LocationInfo? = coroutineScope {
        val searches = listOf(
            async { searchByName(query) },
            async { parseSharedLocation(query) },
        )

        // awaitAll keeps list order, so when both lookups succeed the name search wins. The
        // shared-link result is used only when the name search gives null, and null comes back if
        // both do.
        searches.awaitAll().mapNotNull { it }.firstOrNull()?.let { LocationInfo(it.name, it.latlng) }
    }

    private suspend fun searchByName(query: String): LocationInfo? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The continuation is resumed from exactly one of onGeocode or onError, which ends
                // the suspension with a location or null.
                suspendCoroutine { continuation ->
                    mGeocoder.getFromLocationName(query, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            // Only the first address is used, since at most one was requested. For
                            // example, 45 degrees becomes 45 × 11930464.71 = 536870912, and toInt
                            // truncates any fraction.
                            if (addresses.isNotEmpty()) {
                                // Degrees to semicircles (2^31 / 180)
                                val latlng = LatLng(
                                    (addresses[0].latitude * 1.1930464711111112E7).toInt(),
                                    (addresses[0].longitude * 1.1930464711111112E7).toInt(),
                                )
                                continuation.resume(LocationInfo(formatAddress(addresses[0]), latlng))
                            } else {
                                continuation.resume(null)
                            }
                        }

                        override fun onError(errorMessage: String?) {
                            continuation.resume(null)
                        }
                    })
                }
            } else {
                // Before API 33 the blocking lookup runs on the IO dispatcher, so the caller's
                // thread is not held.
                @Suppress("DEPRECATION")
                val addresses = withContext(Dispatchers.IO) {
                    mGeocoder.getFromLocationName(query, 1)
                }

                addresses?.let {
                    if (it.isNotEmpty()) {
                        // Degrees to semicircles (2^31 / 180)
                        val latlng = LatLng(
                            (it[0].latitude * 1.1930464711111112E7).toInt(),
                            (it[0].longitude * 1.1930464711111112E7).toInt(),
                        )

                        LocationInfo(formatAddress(it[0]), latlng)
                    } else {
                        null
                    }
                }
            }
        } catch (e: Exception) {
            // Catching here keeps one failed lookup from escaping its async and cancelling the
            // other inside coroutineScope.
            null
        }
    }

    private suspend fun reverseGeocode(latLng: LatLng): String? {
        return try {
            // Semicircles to degrees
            val lat = latLng.lat.toDouble() / 1.1930464711111112E7
            val lng = latLng.lng.toDouble() / 1.1930464711111112E7

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                suspendCoroutine { continuation ->
                    mGeocoder.getFromLocation(lat, lng, 1, object : Geocoder.GeocodeListener {
                        override fun onGeocode(theAddresses: MutableList<Address>) {
                            continuation.resume(theAddresses.firstOrNull()?.let { formatAddress(it) })
                        }

                        override fun onError(errorMessage: String?) {
                            continuation.resume(null)
                        }
                    })
                }
            } else {
                @Suppress("DEPRECATION")
                val addresses = withContext(Dispatchers.IO) {
                    mGeocoder.getFromLocation(lat, lng, 1)
                }

                addresses?.firstOrNull()?.let { formatAddress(it) }
            }
        } catch (e: Exception) {
            null
        }
    }

    private suspend fun parseSharedLocation(sharedText: String): LocationInfo? {
        return withContext(Dispatchers.IO) {
            val url = extractUrl(sharedText)

            // A parsed result without coordinates counts as no result. Otherwise its name is
            // replaced by the reverse-geocoded address when one is found, and the parsed result is
            // kept as is when not.
            sharedContentHandler?.parseLocationFromSharedContent(url)?.takeIf { it.latlng != null }?.let {
                val addressName = reverseGeocode(it.latlng!!)

                if (addressName != null) {
                    LocationInfo(addressName, it.latlng)
                } else {
                    it
                }
            }
        }
    }

    private fun formatAddress(address: Address): String {
        // When the address has no first line, the degrees are shown instead, for example 45.0,
        // 7.5.
        return address.getAddressLine(0) ?: "${address.latitude}, ${address.longitude}"
    }

    private fun extractUrl(text: String): String {
        return try {
            val scanner = Scanner(text)

            while (scanner.hasNextLine()) {
                val line = scanner.nextLine()

                if (line.contains("https://")) {
                    return line
                }
            }

            text
        } catch (e: Exception) {
            text
        }
    }
}
