/*
 * Runs one deferred action chosen by kind: kind 0 shows a fragment in the main activity, and any
 * other kind returns a certificate list built from a CertificatePolicy. Each branch casts source,
 * payload and tag to the types it needs, so a mismatch throws ClassCastException at call time.
 */
package app.fragment

import androidx.fragment.app.Fragment
import com.torratia.monkeytv.MainActivity
import com.torratia.monkeytv.R
import net.CertificatePolicy
import net.Endpoint
import net.ProgressStore
import java.security.cert.Certificate
import java.security.cert.X509Certificate

class CertificateFragmentTask(
    val source: Any,
    val payload: Any,
    val tag: Any,
    val kind: Int,
) : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val mainActivity = source as MainActivity
                val fm = mainActivity.supportFragmentManager
                val fragment = payload as Fragment
                val stateName = tag as String
                // The animations are enter, exit, pop-enter and pop-exit. The back-stack entry is
                // named by tag, so pressing Back undoes the replace and plays the pop animations.
                fm.beginTransaction().apply {
                    setCustomAnimations(
                        R.anim.slide_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    replace(R.id.fragment_host, fragment, null)
                    addToBackStack(stateName)
                    commit()
                }
                return Unit
            }
            1 -> return certificates()
            else -> return certificates()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun certificates(): List<*> {
        when (kind) {
            1 -> {
                val cleaner = (source as CertificatePolicy).chainCleaner
                val chain = if (cleaner != null) {
                    // When a cleaner is set, y receives the tag string and the raw chain. A null
                    // result falls back to the unchanged payload, and every element must be an
                    // X509Certificate.
                    cleaner.y(tag as String, payload as List<Certificate>) ?: payload as List<Certificate>
                } else {
                    payload as List<Certificate>
                }
                return chain.map { it as X509Certificate }
            }
            else -> {
                // This branch needs chainCleaner to be set, or !! throws. It passes the endpoint
                // URL's host along with the store's certificates.
                val cleaner = (source as CertificatePolicy).chainCleaner!!
                val certificates = (payload as ProgressStore).certificates()
                return cleaner.y((tag as Endpoint).url.host, certificates)
            }
        }
    }
}
