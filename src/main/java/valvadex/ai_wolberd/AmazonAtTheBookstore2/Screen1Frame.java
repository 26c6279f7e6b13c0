/*
 * Connects the Kawa procedure-call protocol to Screen1 by switching on the selector number that
 * the Screen1 constructor gave to each ModuleMethod. For each argument count, a matchN method
 * checks the argument types and stores the arguments in the CallContext, and the matching applyN
 * method then runs the call. Selectors that a method does not handle fall through to the
 * ModuleBody superclass. Instance methods go through owner, while thunks and initializers call
 * static Screen1 methods.
 */
package valvadex.ai_wolberd.AmazonAtTheBookstore2;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1Frame extends ModuleBody {
    /**
     * Set by the Screen1 constructor right after the frame is created, and read by every case that
     * calls an instance method.
     */
    Screen1 owner;

    /**
     * Accepts zero-argument calls for selectors 14 to 35, which are the thunks, $define, the
     * property initializers and the three button Click handlers. Each case records the procedure
     * with pc 0 so that apply0 is chosen.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 14:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 15:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 16:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 17:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 20:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 21:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 30:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 31:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 32:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 33:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 34:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 35:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Maps each zero-argument selector to its method. $define returns nothing, so its case returns
     * Values.empty. The Click handlers run on owner because they are instance methods.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 14:
                return Screen1.nullThunk();
            case 15:
                this.owner.$define();
                return Values.empty;
            case 16:
                return Screen1.costTextThunk();
            case 17:
                return Screen1.titleTextThunk();
            case 18:
                return Screen1.isbnTextThunk();
            case 19:
                return Screen1.makeResultListThunk();
            case 20:
                return Screen1.setTitleThunk();
            case 21:
                return Screen1.initSearchTextBoxRepl();
            case 22:
                return Screen1.initSearchTextBox();
            case 23:
                return Screen1.initKeywordSearchButtonRepl();
            case 24:
                return Screen1.initKeywordSearchButton();
            case 25:
                return this.owner.KeywordSearchButton$Click();
            case 26:
                return Screen1.initIsbnButtonRepl();
            case 27:
                return Screen1.initIsbnButton();
            case 28:
                return this.owner.ISBNButton$Click();
            case 29:
                return Screen1.initScanButtonRepl();
            case 30:
                return Screen1.initScanButton();
            case 31:
                return this.owner.ScanButton$Click();
            case 32:
                return Screen1.initLabel1Repl();
            case 33:
                return Screen1.initLabel1();
            case 34:
                return Screen1.initTinyWebDbRepl();
            case 35:
                return Screen1.initTinyWebDb();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * One-argument calls cover the log, lookup, bound-test, deferred-step and exception helpers,
     * showBookResult and the scan handler. Only selectors 3, 5 and 11 check a type. A failed check
     * returns a negative code and stores nothing, and pc 1 selects apply1.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                callContext.value1 = arg;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
                if (!(arg instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 5:
                if (!(arg instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 10:
                callContext.value1 = arg;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 11:
                // Only a Screen1 passes this check, even though processException itself takes any
                // object.
                if (!(arg instanceof Screen1)) {
                    return -786431;
                }
                callContext.value1 = arg;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 36:
                callContext.value1 = arg;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 38:
                callContext.value1 = arg;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, arg, callContext);
        }
    }

    /**
     * The type checks are repeated here because apply1 can be called without match1. A wrong type
     * raises WrongType naming the Scheme procedure and argument 1.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                this.owner.androidLogForm(arg);
                return Values.empty;
            case 3:
                if (arg instanceof Symbol) {
                    return this.owner.lookupInFormEnvironment((Symbol) arg);
                }
                throw new WrongType(new ClassCastException(), "lookup-in-form-environment", 1, arg);
            case 5:
                if (arg instanceof Symbol) {
                    return this.owner.isBoundInFormEnvironment((Symbol) arg) ? Boolean.TRUE : Boolean.FALSE;
                }
                throw new WrongType(new ClassCastException(), "is-bound-in-form-environment", 1, arg);
            case 10:
                this.owner.addToFormDoAfterCreation(arg);
                return Values.empty;
            case 11:
                this.owner.processException(arg);
                return Values.empty;
            // yailForEach in TinyWebDB1$GotValue reaches showBookResult through this case, once
            // for each result item.
            case 36:
                return Screen1.showBookResult(arg);
            case 38:
                return this.owner.BarcodeScanner1$AfterScan(arg);
            default:
                return super.apply1(moduleMethod, arg);
        }
    }

    /**
     * Two-argument calls cover the add and lookup helpers, lookupHandler and the GotValue handler.
     * Selector 3 appears here too, which lets lookup-in-form-environment take an optional default
     * value. Selectors 2, 3 and 6 need a Symbol as their first argument.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 2:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 3:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 6:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 7:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 9:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 13:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 37:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, arg1, arg2, callContext);
        }
    }

    /**
     * Runs the two-argument cases. Helpers that return nothing give Values.empty, and selector 37
     * delivers the tag and value of a TinyWebDB reply to the GotValue handler.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 2:
                if (arg1 instanceof Symbol) {
                    this.owner.addToFormEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                }
                throw new WrongType(new ClassCastException(), "add-to-form-environment", 1, arg1);
            case 3:
                if (arg1 instanceof Symbol) {
                    return this.owner.lookupInFormEnvironment((Symbol) arg1, arg2);
                }
                throw new WrongType(new ClassCastException(), "lookup-in-form-environment", 1, arg1);
            case 6:
                if (arg1 instanceof Symbol) {
                    this.owner.addToGlobalVarEnvironment((Symbol) arg1, arg2);
                    return Values.empty;
                }
                throw new WrongType(new ClassCastException(), "add-to-global-var-environment", 1, arg1);
            case 7:
                this.owner.addToEvents(arg1, arg2);
                return Values.empty;
            case 9:
                this.owner.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 13:
                return this.owner.lookupHandler(arg1, arg2);
            case 37:
                return this.owner.TinyWebDB1$GotValue(arg1, arg2);
            default:
                return super.apply2(moduleMethod, arg1, arg2);
        }
    }

    /**
     * Selector 8 (add-to-components) accepts any four arguments. Selector 12 (dispatchEvent)
     * checks each argument in turn, and each failure returns a different negative code before the
     * later arguments are stored.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 8:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 12:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }

    /**
     * dispatchEvent's boolean result is boxed as Boolean.TRUE or Boolean.FALSE so it can be
     * returned as a Scheme value.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            case 8:
                this.owner.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 12:
                return this.owner.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }
}
