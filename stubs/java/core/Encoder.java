/* Stand-in for the image library's internals (not served here): an encoder that writes data to a file. */
package core;

import image.codec.StrategyEncoder;

public interface Encoder extends StrategyEncoder {
}
