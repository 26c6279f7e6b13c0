// Stand-in for Kawa 1.x's gnu.lists.Consumer (not served in this API): where results are written.
package gnu.lists;

public interface Consumer {
    void writeObject(Object value);
}
