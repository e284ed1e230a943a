/*
 * Routes system broadcasts to one of several targets, chosen by kind, and casts target to the type
 * that kind expects. Connectivity broadcasts become integer network-type codes for a
 * NetworkTypeTracker. Audio capability broadcasts are rebuilt into Capabilities for a
 * CapabilityMonitor. Download-complete broadcasts are checked against the UpdateManager's stored
 * downloadId. Any kind outside the named constants, such as the 5 used by the update handler,
 * takes the download branch.
 */
package app.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import app.update.UpdateManager
import audio.Capabilities
import audio.CapabilityMonitor
import common.DetailUpdateRunnable
import common.NetworkTypeTracker
import common.Platform

class TaskReceiver(
    var kind: Int,
    val target: Any,
) : BroadcastReceiver() {

    /**
     * The secondary constructors fix kind from the target's type, so callers of these two never
     * pass a kind themselves.
     */
    constructor(t: NetworkTypeTracker) : this(KIND_CONNECTIVITY_CHECKER, t)

    constructor(h: CapabilityMonitor) : this(KIND_CAPABILITIES, h)

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            KIND_PRIMARY -> (target as BroadcastListener).onBroadcast()
            KIND_CAPABILITIES -> {
                // The sticky broadcast that arrives at registration is skipped, so the monitor
                // updates only on broadcasts sent after the receiver was registered.
                if (!isInitialStickyBroadcast) {
                    val h = target as CapabilityMonitor
                    h.update(Capabilities.fromIntent(context, intent, h.attributes, h.routedDevice))
                }
            }
            KIND_CONNECTIVITY_CHECKER -> {
                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                // Network type codes handed to the tracker
                val type = if (cm == null) 0 else try {
                    @Suppress("DEPRECATION")
                    val ni = cm.activeNetworkInfo
                    if (ni == null || !ni.isConnected) 1
                    else when (ni.type) {
                        ConnectivityManager.TYPE_WIFI -> 2
                        ConnectivityManager.TYPE_WIMAX -> 5
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_MOBILE_DUN,
                        ConnectivityManager.TYPE_MOBILE_HIPRI,
                        -> when (ni.subtype) {
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_EDGE,
                            -> 3
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_1xRTT,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSUPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_IDEN,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                            -> 4
                            TelephonyManager.NETWORK_TYPE_LTE -> 5
                            TelephonyManager.NETWORK_TYPE_NR -> {
                                // NR maps to 9 only on API 29 and above; on older releases it
                                // falls back to 0. Unlisted mobile subtypes give 6, and unlisted
                                // transport types give 8.
                                if (Platform.sdkInt >= 29) 9 else 0
                            }
                            TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                            else -> 6
                        }
                        else -> 8
                    }
                } catch (e: SecurityException) { 0 }
                // On API 31 and above, code 5 (WiMAX or LTE) is not passed straight to the
                // tracker. A DetailUpdateRunnable is registered as a telephony callback on the
                // main executor and then unregistered. If that throws a RuntimeException, the
                // tracker receives 5 directly.
                if (Platform.sdkInt >= 31 && type == 5) {
                    val t = target as NetworkTypeTracker
                    try {
                        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val callback = DetailUpdateRunnable(t)
                        tm.registerTelephonyCallback(context.mainExecutor, callback)
                        tm.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) { NetworkTypeTracker.updateNetworkType(t, 5) }
                } else {
                    NetworkTypeTracker.updateNetworkType(target as NetworkTypeTracker, type)
                }
            }
            KIND_ACTIVITY -> {
                androidx.activity.f_2.p(target)
                throw NullPointerException()
            }
            KIND_GLIDE_CONNECTIVITY -> {
                val monitor = target as com.bumptech.glide.manager.t_2
                val task = com.bumptech.glide.manager.s_2(monitor, 2)
                com.bumptech.glide.manager.t_2.t.execute(task)
            }
            // Download finished (and any other kind)
            else -> {
                // Looks up the download whose id the update handler stored before registering this
                // receiver, so that id must be set first.
                val updater = target as UpdateManager
                val mgr = updater.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val query = DownloadManager.Query().setFilterById(updater.downloadId)
                // A null cursor or an empty result does nothing. Only the first row is read: a
                // successful status passes its local URI to onDownloaded, and any other status
                // shows the failure message.
                mgr.query(query)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                            updater.onDownloaded(uri!!)
                        } else {
                            updater.showMessage("❌ La descarga falló")
                        }
                    }
                }
            }
        }
    }

    /**
     * The kinds are not in numeric order. Value 5 has no constant and reaches the download branch
     * through else.
     */
    companion object {
        private const val KIND_PRIMARY = 0

        private const val KIND_CAPABILITIES = 3

        private const val KIND_CONNECTIVITY_CHECKER = 1

        private const val KIND_ACTIVITY = 2

        private const val KIND_GLIDE_CONNECTIVITY = 4
    }
}
