/* Stand-in for the HTTP client's TLS handshake record: the peer's certificates, from okhttp3.Handshake. */
package net;

import java.security.cert.Certificate;
import java.util.List;

import okhttp3.Handshake;

public final class ProgressStore {
    private final Handshake handshake;

    public ProgressStore(Handshake handshake) {
        this.handshake = handshake;
    }

    public List<Certificate> certificates() {
        return handshake.peerCertificates();
    }
}
