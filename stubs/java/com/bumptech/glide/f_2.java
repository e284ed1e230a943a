/* Stand-in for the image library's internals (not served here): the library's context handed to transformations. */
package com.bumptech.glide;

public final class f_2 {
}
