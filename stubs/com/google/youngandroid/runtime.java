// Stand-in for the blocks' runtime library (not served): the members that compiled screens call.
// Property and method calls reach the component that the current form's environment binds to a
// name, with their values coerced to the named type; global variables live in the form's own
// global-variable environment.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.util.ArrayList;
import java.util.List;

public class runtime implements Runnable {
    /** FALSE in a built app; the live-development companion would make it TRUE. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static Object $Stthe$Mnnull$Mnvalue$St = null;

    /** (yail-list? value) */
    public static final Procedure yail$Mnlist$Qu = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            return args[0] instanceof LList ? Boolean.TRUE : Boolean.FALSE;
        }
    };

    /** (make-yail-list item ...) */
    public static final Procedure make$Mnyail$Mnlist = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            // The list built here is a plain Scheme list with no header item, unlike App
            // Inventor's YailList, whose first cell is a marker.
            return LList.makeList(args, 0);
        }
    };

    /** (yail-list-get-item list index): index counts from 1. */
    public static final Procedure yail$Mnlist$Mnget$Mnitem = new Procedure() {
        @Override
        public Object applyN(Object[] args) {
            final int index = ((Number) args[1]).intValue();
            final List<Object> items = items(args[0]);
            if (index < 1 || index > items.size()) {
                throw new YailRuntimeError("Select list item: Attempt to get item number " + index + " of a list of length "
                        + items.size() + ": " + args[0], "Invalid list operation");
            }
            return items.get(index - 1);
        }
    };

    /** The definitions are the static members: running the module has nothing left to do. */
    @Override
    public void run() {
    }

    /** Makes the form on screen the current form. */
    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) throws Throwable {
        final Object component = lookupInCurrentForm(componentName);
        final Object[] args = { coerce(value, type, "set " + propertyName) };
        return Invoke.invoke(component.getClass(), component, propertyName.toString(), args);
    }

    public static Object getProperty$1(Object componentName, Object propertyName) throws Throwable {
        final Object component = lookupInCurrentForm(componentName);
        return sanitizeComponentData(Invoke.invoke(component.getClass(), component, propertyName.toString(), new Object[] {}));
    }

    public static Object callComponentMethod(Object componentName, Object methodName, Object argList, Object typeList) throws Throwable {
        final Object component = lookupInCurrentForm(componentName);
        final Object[] args = coerceAll(argList, typeList, methodName.toString());
        return sanitizeComponentData(Invoke.invoke(component.getClass(), component, methodName.toString(), args));
    }

    /** Coerces each argument to its type in typeList, then applies the primitive to them. */
    public static Object callYailPrimitive(Object primitive, Object argList, Object typeList, Object blockName) throws Throwable {
        return ((Procedure) primitive).applyN(coerceAll(argList, typeList, blockName.toString()));
    }

    /** A component's list becomes a list of the runtime, element by element. */
    public static Object sanitizeComponentData(Object value) {
        if (!(value instanceof List)) {
            return value;
        }
        final List<Object> items = new ArrayList<>();
        for (Object item : (List<?>) value) {
            items.add(sanitizeComponentData(item));
        }
        return LList.makeList(items.toArray(), 0);
    }

    /** Applies proc to each item of the list in turn. */
    public static Object yailForEach(Object proc, Object list) throws Throwable {
        for (Object item : items(list)) {
            ((Procedure) proc).apply1(item);
        }
        return Values.empty;
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formProcedure("add$Mnto$Mnglobal$Mnvar$Mnenvironment").apply2(name, value);
        return null;
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
        final Environment globals = (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        formProcedure("add$Mnto$Mnform$Mnenvironment").apply2(name, value);
        return null;
    }

    /** Makes a component in its container at once, sets its properties and initializes it. */
    public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
        final Object component = Invoke.make.apply2(type, lookupInCurrentForm(containerName));
        SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
        addToCurrentFormEnvironment((Symbol) componentName, component);
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        ((Form) $Stthis$Mnform$St).callInitialize(component);
        return null;
    }

    private static Procedure formProcedure(String fieldName) throws Throwable {
        return (Procedure) SlotGet.field.apply2($Stthis$Mnform$St, fieldName);
    }

    private static Object lookupInCurrentForm(Object name) throws Throwable {
        return formProcedure("lookup$Mnin$Mnform$Mnenvironment").apply1(name);
    }

    private static List<Object> items(Object list) {
        final List<Object> items = new ArrayList<>();
        for (Object rest = list; rest instanceof Pair; rest = ((Pair) rest).getCdr()) {
            items.add(((Pair) rest).getCar());
        }
        return items;
    }

    private static Object[] coerceAll(Object argList, Object typeList, String what) {
        final List<Object> args = items(argList);
        final List<Object> types = items(typeList);
        for (int i = 0; i < args.size(); i++) {
            args.set(i, coerce(args.get(i), i < types.size() ? types.get(i) : "any", what));
        }
        return args.toArray();
    }

    /** The value as the type (text, number, boolean, list or any) takes it. */
    private static Object coerce(Object value, Object type, String what) {
        switch (type.toString()) {
            case "text":
                return String.valueOf(value);
            case "number":
                if (value instanceof Number) {
                    return value;
                }
                try {
                    return Double.valueOf(String.valueOf(value).trim());
                } catch (NumberFormatException e) {
                    break;
                }
            case "boolean":
                if (value instanceof Boolean) {
                    return value;
                }
                break;
            case "list":
                if (value instanceof LList || value instanceof List) {
                    return sanitizeComponentData(value);
                }
                break;
            default:
                return value;
        }
        throw new YailRuntimeError("The operation " + what + " cannot accept the argument " + value + " as " + type,
                "Bad arguments to " + what);
    }
}
