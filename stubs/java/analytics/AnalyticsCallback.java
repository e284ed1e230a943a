/* Stand-in for the media engine's analytics listener (the engine is not served here; only what the app calls). */
package analytics;

public interface AnalyticsCallback {
}
