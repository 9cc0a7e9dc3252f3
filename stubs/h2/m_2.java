/* Stand-in for Glide's disk-cache strategy under its short name; the type is cache.CacheStrategy. */
package h2;

import cache.CacheStrategy;

public final class m_2 extends CacheStrategy {
    public static final CacheStrategy a = PRESET;

    private m_2() {}
}
