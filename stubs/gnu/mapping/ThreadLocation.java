// Stand-in for Kawa 1.x's gnu.mapping.ThreadLocation (not served in this API): the one location
// of a dynamic variable, by its name. Nothing in this app binds one, so each reads as null.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class ThreadLocation extends Location {
    /**
     * Here property is ignored and locations are keyed by name alone, whereas Kawa's lookup also
     * tells apart locations by property.
     */
    private static final ConcurrentHashMap<Symbol, ThreadLocation> locations = new ConcurrentHashMap<>();
    private Object value;

    public static ThreadLocation getInstance(Symbol name, Object property) {
        return locations.computeIfAbsent(name, key -> new ThreadLocation());
    }

    @Override
    public Object get() {
        return value;
    }
}
