/* Stand-in for Glide's base request options. This loader has no disk cache and no decode
   options, so the chained settings are accepted and change nothing. */
package x2;

import cache.CacheStrategy;

public abstract class a_2<T extends a_2<T>> {
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T z() {
        return self();
    }

    public T d(CacheStrategy strategy) {
        return self();
    }

    public <Y> T j(s2.h_2<Y> option, Y value) {
        return self();
    }
}
