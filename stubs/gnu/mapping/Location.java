// Stand-in for Kawa 1.x's gnu.mapping.Location (not served in this API): a place that holds a value.
package gnu.mapping;

public abstract class Location {
    public abstract Object get();
}
