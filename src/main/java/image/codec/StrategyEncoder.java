/*
 * File encoder that also reports an int encode strategy chosen from Options.
 */
package image.codec;

public interface StrategyEncoder extends FileEncoder {
    int getEncodeStrategy(Options options);
}
