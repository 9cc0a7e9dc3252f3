/* Stand-in for Glide's Option: a key for a decode option. */
package com.bumptech.glide.load;

public final class Option<T> {
    public Option() {}
}
