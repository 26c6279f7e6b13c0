// Stand-in for Kawa 1.x's gnu.mapping.WrongType (not served in this API): an argument of the wrong
// type, named by procedure and position.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
    public WrongType(ClassCastException cause, String procName, int argPosition, Object arg) {
        super("Argument #" + argPosition + " (" + arg + ") to '" + procName + "' has the wrong type", cause);
    }
}
