/* Stand-in for the HTTP client's certificate pinner: holds the chain cleaner that trims a server's chain. */
package net;

import java.security.cert.Certificate;
import java.util.List;

public final class CertificatePolicy {
    public final ChainCleaner chainCleaner;

    public CertificatePolicy(ChainCleaner chainCleaner) {
        this.chainCleaner = chainCleaner;
    }

    public interface ChainCleaner {
        List<Certificate> y(String hostname, List<Certificate> chain);
    }
}
