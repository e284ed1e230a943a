/* Stand-in for the image library's internals (not served here): the source a model registry is built from. */
package androidx.activity.result;

public final class c_2 {
}
