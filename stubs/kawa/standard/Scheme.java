// Stand-in for Kawa 1.x's kawa.standard.Scheme (not served in this API): the Scheme language and its
// apply procedures.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scheme extends Language {
    private static final Scheme instance = new Scheme();

    /** (apply proc arg ... argList): calls proc with the args, then the elements of argList. */
    public static final Procedure apply = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            final List<Object> procArgs = new ArrayList<>(Arrays.asList(args).subList(1, args.length - 1));
            // A last argument that isn't a list adds no arguments here, where Kawa's apply rejects
            // it.
            for (Object rest = args[args.length - 1]; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
                procArgs.add(((Pair) rest).getCar());
            }
            return ((Procedure) args[0]).applyN(procArgs.toArray());
        }
    };

    /** (proc arg ...) */
    public static final Procedure applyToArgs = new Procedure() {
        @Override
        public Object applyN(Object[] args) throws Throwable {
            return ((Procedure) args[0]).applyN(Arrays.copyOfRange(args, 1, args.length));
        }
    };

    public static Scheme getInstance() {
        return instance;
    }
}
