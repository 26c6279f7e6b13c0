// Stand-in for Kawa 1.x's gnu.lists.LList (not served in this API): a Scheme list, either Empty or
// a chain of Pairs.
package gnu.lists;

public class LList {
    public static final LList Empty = new LList();

    public static Pair list1(Object x1) {
        return new Pair(x1, Empty);
    }

    public static Pair list2(Object x1, Object x2) {
        return new Pair(x1, list1(x2));
    }

    public static Pair list4(Object x1, Object x2, Object x3, Object x4) {
        return new Pair(x1, new Pair(x2, list2(x3, x4)));
    }

    public static LList makeList(Object[] values, int offset) {
        LList list = Empty;
        for (int i = values.length; --i >= offset; ) {
            list = new Pair(values[i], list);
        }
        return list;
    }

    /** Appends x to the list that ends in last; returns the new last pair. */
    public static Pair chain1(Pair last, Object x) {
        final Pair pair = new Pair(x, Empty);
        last.cdr = pair;
        return pair;
    }

    public static Pair chain4(Object last, Object x1, Object x2, Object x3, Object x4) {
        return chain1(chain1(chain1(chain1((Pair) last, x1), x2), x3), x4);
    }

    public static LList reverseInPlace(Object list) {
        LList reversed = Empty;
        while (list instanceof Pair) {
            final Pair pair = (Pair) list;
            list = pair.cdr;
            pair.cdr = reversed;
            reversed = pair;
        }
        return reversed;
    }

    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder("(");
        // An improper tail is left out here, where Kawa's printer shows it after a dot.
        for (Object rest = this; rest instanceof Pair; rest = ((Pair) rest).cdr) {
            text.append(rest == this ? "" : " ").append(((Pair) rest).car);
        }
        return text.append(')').toString();
    }
}
