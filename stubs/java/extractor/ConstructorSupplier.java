/* Stand-in for the media engine's extractor constructor lookup (the engine is not served here; only what the app calls). */
package extractor;

public interface ConstructorSupplier {
}
