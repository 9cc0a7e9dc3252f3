/* Stand-in for Glide's disk-cache strategy (also named h2.m_2). */
package cache;

public class CacheStrategy {
    public static final CacheStrategy PRESET = new CacheStrategy();

    protected CacheStrategy() {}
}
