/*
 * Handles the update-check response. It reads the installed version code and name, and compares
 * them with the server's versionCode and dotted version. When the server is newer, it enqueues the
 * APK with DownloadManager. It stores the download id on the UpdateManager and registers a
 * TaskReceiver that reads that id when the download completes. Every outcome is reported through
 * showMessage.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import app.api.ApiCallback
import app.api.ApiConfig
import app.receiver.TaskReceiver
import org.json.JSONObject

/**
 * Implementación de [app.api.ApiCallback] para el canal de actualizaciones.
 */
class UpdateResponseHandler(
    val outer: UpdateManager,
) : ApiCallback {
    val notifyUser: Boolean = true

    override fun onResult(statusCode: Int, body: JSONObject) {
        val handler = outer
        val ctx = handler.context
        // On API 28 and above, the long version code is narrowed to Int. Any lookup failure yields
        // 0, so a positive server code then counts as newer.
        val currentCode = try {
            val pi = ctx.packageManager.getPackageInfo(ctx.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.longVersionCode.toInt()
            else @Suppress("DEPRECATION") pi.versionCode
        } catch (e: Exception) { 0 }
        val currentName = try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) { "" }
        val userVisible = notifyUser

        // A non-200 status or a missing or false "ok" flag stops here, before any version fields
        // are read.
        if (statusCode != 200 || !body.optBoolean("ok")) {
            if (userVisible) handler.showMessage("⚠️ No se pudo verificar la versión")
            return
        }
        val serverVersion = body.optString("version")
        val serverCode    = body.optInt("versionCode", 0)
        /* Compara de forma robusta: numérica (1.4.72 < 1.4.81 sí, no como
           string) y también por versionCode. */
        val newerByCode = serverCode > currentCode && serverCode > 0
        // Compares only the first three dot-separated parts, after stripping a leading "v".
        // Missing or non-numeric parts count as 0. For example, server "v1.4.81" against installed
        // "1.4.72" gives [1,4,81] against [1,4,72], and 81 > 72, so it is newer. Comparing
        // "1.4.72-beta" with "1.4.72" gives 0 against 72 in the third part, so it is not newer.
        val newerByName = run {
            val cur = serverVersion.removePrefix("v").split(".")
                .map { it.trim().toIntOrNull() ?: 0 }
            val cmp = currentName.removePrefix("v").split(".")
                .map { it.trim().toIntOrNull() ?: 0 }
            var greater = false
            for (i in 0 until 3) {
                val a = cur.getOrElse(i) { 0 }; val b = cmp.getOrElse(i) { 0 }
                if (a > b) { greater = true; break }
                if (a < b) break
            }
            greater
        }
        if (!newerByName && !newerByCode) {
            if (userVisible) handler.showMessage("✓ Ya tienes la última versión (v$currentName)")
            return
        }
        val downloads = body.optJSONObject("downloads")
        // An empty or missing downloads.android falls back to the default relative path. Paths
        // starting with "http" are used as-is; others are appended to the API base.
        val apkPath = downloads?.optString("android")?.takeIf { it.isNotEmpty() } ?: "/descargas/MonkeyTV.apk"
        val fullUrl = if (apkPath.startsWith("http")) apkPath else "${ApiConfig.getApiBase()}$apkPath"

        if (!userVisible) {
            handler.showMessage("🚀 Nueva versión v$serverVersion disponible — abre Actualizar para instalarla")
            return
        }
        // Descargar la actualización
        try {
            val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Characters outside letters, digits, dot, underscore and hyphen become "_". For
            // example, "1.5 beta" gives "MonkeyTV-1.5_beta.apk".
            val fileName = "MonkeyTV-${serverVersion.replace(Regex("[^A-Za-z0-9._-]"), "_")}.apk"
            val request  = DownloadManager.Request(Uri.parse(fullUrl)).apply {
                setTitle("MonkeyTV v$serverVersion")
                setDescription("Descargando actualización…")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalFilesDir(ctx, android.os.Environment.DIRECTORY_DOWNLOADS, fileName)
                setMimeType("application/vnd.android.package-archive")
            }
            // The id is stored before the receiver is registered, because the receiver's download
            // branch queries DownloadManager by this id. Any exception while enqueuing or
            // registering is reported as a message.
            handler.downloadId = dm.enqueue(request)
            handler.showMessage("⬇ Descargando v$serverVersion…")

            // Registrar receiver para el fin de la descarga
            val onComplete = TaskReceiver(5, handler)
            ctx.registerReceiver(onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        } catch (e: Exception) {
            handler.showMessage("Error descargando: ${e.message}")
        }
    }
}
