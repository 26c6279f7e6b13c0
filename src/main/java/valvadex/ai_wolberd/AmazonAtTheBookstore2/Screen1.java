/*
 * Builds one screen that looks up books through a TinyWebDB service by typed keywords, by a typed
 * ISBN or by an ISBN read with the barcode scanner, and then lists each returned title, ISBN and
 * price in a results label. Startup happens in two stages. run(CallContext) makes the form and
 * global-variable environments and either registers each global, component and handler straight
 * into the REPL runtime or, outside the REPL, queues them in four cons lists. $define then replays
 * those lists in declaration order to set globals, force deferred steps, create components under
 * their parents, apply property steps and register events. Every search path sends a tag through
 * TinyWebDB1.GetValue, and the reply comes back through dispatchEvent to TinyWebDB1$GotValue,
 * which rebuilds the label with showBookResult.
 */
package valvadex.ai_wolberd.AmazonAtTheBookstore2;

import android.widget.Toast;

import com.google.appinventor.components.runtime.BarcodeScanner;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyWebDB;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.Values;
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The static ModuleMethod fields hold the thunks and initializers that run queues, and
 * Screen1Frame routes each of them back to a static method here by selector. The static
 * SimpleSymbol, FString and PairWithPosition fields are filled once in the static block and name
 * components, properties, types and handlers. The public instance fields hold the components that
 * $define creates, the queues that run fills, and the ModuleMethods that wrap this instance's own
 * methods.
 */
public class Screen1 extends Form implements Runnable {
    public static Screen1 Screen1;
    static ModuleMethod fnNullValue = null;
    static ModuleMethod fnCostText = null;
    static ModuleMethod fnTitleText = null;
    static ModuleMethod fnIsbnText = null;
    static ModuleMethod fnResultList = null;
    static ModuleMethod fnSetTitle = null;
    static ModuleMethod fnSearchTextBoxRepl = null;
    static ModuleMethod fnSearchTextBox = null;
    static ModuleMethod fnKeywordButtonRepl = null;
    static ModuleMethod fnKeywordButton = null;
    static ModuleMethod fnIsbnButtonRepl = null;
    static ModuleMethod fnIsbnButton = null;
    static ModuleMethod fnScanButtonRepl = null;
    static ModuleMethod fnScanButton = null;
    static ModuleMethod fnLabel1Repl = null;
    static ModuleMethod fnLabel1 = null;
    static ModuleMethod fnTinyWebDbRepl = null;
    static ModuleMethod fnTinyWebDb = null;
    static ModuleMethod fnBookItem = null;
    static final SimpleSymbol symList;
    static final SimpleSymbol symCloseBracket;
    static final SimpleSymbol symResultIndicator;
    static final SimpleSymbol symFailure;
    static final SimpleSymbol symReturnTagEnder;
    static final SimpleSymbol symBlockIdIndicator;
    static final SimpleSymbol symOpenBracket;
    static final SimpleSymbol symLookupHandler;
    static final SimpleSymbol symDispatchEvent;
    static final SimpleSymbol symProcessException;
    static final SimpleSymbol symAddToFormDoAfterCreation;
    static final SimpleSymbol symAddToGlobalVars;
    static final SimpleSymbol symAddToComponents;
    static final SimpleSymbol symAddToEvents;
    static final SimpleSymbol symAddToGlobalVarEnvironment;
    static final SimpleSymbol symIsBoundInFormEnvironment;
    static final SimpleSymbol symLookupInFormEnvironment;
    static final SimpleSymbol symAddToFormEnvironment;
    static final SimpleSymbol symAndroidLogForm;
    static final SimpleSymbol symAfterScan;
    static final SimpleSymbol symBarcodeScanner1AfterScan;
    static final SimpleSymbol symText;
    static final PairWithPosition afterScanCallInfo;
    static final PairWithPosition afterScanIsbnText;
    static final PairWithPosition afterScanSearchText;
    static final FString strBarcodeScanner;
    static final FString strBarcodeScannerRepl;
    static final SimpleSymbol symGotValue;
    static final SimpleSymbol symTinyWebDb1GotValue;
    static final PairWithPosition textResultLoc;
    static final SimpleSymbol symNumber;
    static final PairWithPosition listItemIsbnLoc;
    static final IntNum intThree;
    static final PairWithPosition listItemCostLoc;
    static final IntNum intTwo;
    static final PairWithPosition listItemTitleLoc;
    static final IntNum intOne;
    static final PairWithPosition typeAnyLoc;
    static final FString strTinyWebDb;
    static final SimpleSymbol symServiceUrl;
    static final FString strTinyWebDbRepl;
    static final FString strResultsLabelType;
    static final FString strResultsLabelTypeRepl;
    static final FString strLabel1Type;
    static final DFloNum fontSize18;
    static final SimpleSymbol symFontSize;
    static final SimpleSymbol symFontBold;
    static final SimpleSymbol symLabel1;
    static final FString strLabel1TypeRepl;
    static final SimpleSymbol symScanButtonClick;
    static final SimpleSymbol symDoScan;
    static final SimpleSymbol symBarcodeScanner1;
    static final FString strScanButtonType;
    static final SimpleSymbol symScanButton;
    static final FString strScanButtonTypeRepl;
    static final SimpleSymbol symIsbnButtonClick;
    static final PairWithPosition isbnTextLoc;
    static final PairWithPosition isbnConcatLoc;
    static final FString strIsbnButtonType;
    static final SimpleSymbol symIsbnButton;
    static final FString strIsbnButtonTypeRepl;
    static final SimpleSymbol symClick;
    static final SimpleSymbol symKeywordSearchButtonClick;
    static final PairWithPosition keywordSearchLoc;
    static final SimpleSymbol symGetValue;
    static final SimpleSymbol symTinyWebDb1;
    static final SimpleSymbol symResultsLabel;
    static final FString strKeywordButtonType;
    static final SimpleSymbol symTextProp;
    static final SimpleSymbol symKeywordSearchButton;
    static final FString strKeywordButtonTypeRepl;
    static final FString strHorizontalArrangement;
    static final SimpleSymbol symHorizontalArrangement1;
    static final FString strHorizontalArrangementRepl;
    static final FString strTextBox;
    static final IntNum int300;
    static final SimpleSymbol symWidth;
    static final SimpleSymbol symBoolean;
    static final SimpleSymbol symMultiLine;
    static final SimpleSymbol symHint;
    static final SimpleSymbol symSearchTextBox;
    static final FString strTextBoxRepl;
    static final SimpleSymbol symTitle;
    static final SimpleSymbol symResultList;
    static final SimpleSymbol symIsbn;
    static final SimpleSymbol symTitleVar;
    static final SimpleSymbol symCost;
    static final SimpleSymbol symTheNullValue;
    static final SimpleSymbol symGet;
    static final SimpleSymbol symShow;
    static final SimpleSymbol symGetMessage;
    static final SimpleSymbol symMakeText;
    static final Class toastClass;
    static final SimpleSymbol symRepl;
    static final SimpleSymbol symScreen1;
    static final Location locOpenBracket;
    static final Location locBlockIdIndicator;
    static final Location locReturnTagEnder;
    static final Location locFailure;
    static final Location locResultIndicator;
    static final Location locCloseBracket;
    public Boolean $Stdebug$Mnform$St;
    public BarcodeScanner BarcodeScanner1;
    public HorizontalArrangement HorizontalArrangement1;
    public Button ISBNButton;
    public Button KeywordSearchButton;
    public Label Label1;
    public Label ResultsLabel;
    public Button ScanButton;
    public TextBox SearchTextBox;
    public TinyWebDB TinyWebDB1;
    public LList components$Mnto$Mncreate;
    public LList events$Mnto$Mnregister;
    public LList form$Mndo$Mnafter$Mncreation;
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    public Environment global$Mnvar$Mnenvironment;
    public LList global$Mnvars$Mnto$Mncreate;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod process$Mnexception;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod $define;
    public final ModuleMethod KeywordSearchButton$Click;
    public final ModuleMethod ISBNButton$Click;
    public final ModuleMethod ScanButton$Click;
    public final ModuleMethod TinyWebDB1$GotValue;
    public final ModuleMethod BarcodeScanner1$AfterScan;

    /**
     * Every ModuleMethod made here shares one Screen1Frame whose owner is this instance, and its
     * selector number is the only thing the frame switches on, so a selector changed here must
     * also be changed in every matching case of Screen1Frame. Thunks get a null name, while form
     * helpers and event handlers are named by symbols that other code looks up.
     */
    public Screen1() {
        ModuleInfo.register(this);
        final Screen1Frame frame = new Screen1Frame();
        frame.owner = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, Screen1.symAndroidLogForm, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, Screen1.symAddToFormEnvironment, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, Screen1.symLookupInFormEnvironment, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, Screen1.symIsBoundInFormEnvironment, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, Screen1.symAddToGlobalVarEnvironment, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, Screen1.symAddToEvents, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, Screen1.symAddToComponents, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, Screen1.symAddToGlobalVars, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, Screen1.symAddToFormDoAfterCreation, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 11, Screen1.symProcessException, 4097);
        this.dispatchEvent = new ModuleMethod(frame, 12, Screen1.symDispatchEvent, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 13, Screen1.symLookupHandler, 8194);
        Screen1.fnNullValue = new ModuleMethod(frame, 14, null, 0);
        Screen1.fnNullValue.setProperty("source-location", "/tmp/runtime3334779482824751902.scm:546");
        this.$define = new ModuleMethod(frame, 15, "$define", 0);
        Screen1.fnCostText = new ModuleMethod(frame, 16, null, 0);
        Screen1.fnTitleText = new ModuleMethod(frame, 17, null, 0);
        Screen1.fnIsbnText = new ModuleMethod(frame, 18, null, 0);
        Screen1.fnResultList = new ModuleMethod(frame, 19, null, 0);
        Screen1.fnSetTitle = new ModuleMethod(frame, 20, null, 0);
        Screen1.fnSearchTextBoxRepl = new ModuleMethod(frame, 21, null, 0);
        Screen1.fnSearchTextBox = new ModuleMethod(frame, 22, null, 0);
        Screen1.fnKeywordButtonRepl = new ModuleMethod(frame, 23, null, 0);
        Screen1.fnKeywordButton = new ModuleMethod(frame, 24, null, 0);
        this.KeywordSearchButton$Click = new ModuleMethod(frame, 25, Screen1.symKeywordSearchButtonClick, 0);
        Screen1.fnIsbnButtonRepl = new ModuleMethod(frame, 26, null, 0);
        Screen1.fnIsbnButton = new ModuleMethod(frame, 27, null, 0);
        this.ISBNButton$Click = new ModuleMethod(frame, 28, Screen1.symIsbnButtonClick, 0);
        Screen1.fnScanButtonRepl = new ModuleMethod(frame, 29, null, 0);
        Screen1.fnScanButton = new ModuleMethod(frame, 30, null, 0);
        this.ScanButton$Click = new ModuleMethod(frame, 31, Screen1.symScanButtonClick, 0);
        Screen1.fnLabel1Repl = new ModuleMethod(frame, 32, null, 0);
        Screen1.fnLabel1 = new ModuleMethod(frame, 33, null, 0);
        Screen1.fnTinyWebDbRepl = new ModuleMethod(frame, 34, null, 0);
        Screen1.fnTinyWebDb = new ModuleMethod(frame, 35, null, 0);
        Screen1.fnBookItem = new ModuleMethod(frame, 36, null, 4097);
        this.TinyWebDB1$GotValue = new ModuleMethod(frame, 37, Screen1.symTinyWebDb1GotValue, 8194);
        this.BarcodeScanner1$AfterScan = new ModuleMethod(frame, 38, Screen1.symBarcodeScanner1AfterScan, 4097);
    }

    /**
     * The order of steps matters: the environments and empty queues must exist before any addTo*
     * call, and each container must be declared before the components placed in it. For example,
     * HorizontalArrangement1 comes before its three buttons, so when $define looks up a button's
     * parent it finds the arrangement already created. In the REPL each step takes effect at once
     * through the runtime, and any value it returns is written to the context's consumer.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer result = context.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // The debug flag starts false for this form.
        $Stdebug$Mnform$St = Boolean.FALSE;
        form$Mnenvironment = Environment.make(misc.symbol$To$String(symScreen1));
        FString globalVarsName = strings.stringAppend(misc.symbol$To$String(symScreen1), "-global-vars");
        // The global environment is named after the form, so with the symbol Screen1 it is called
        // "Screen1-global-vars". A null append result would give a null name.
        global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
        // The static back-reference is cleared here, and $define sets it again only after run has
        // finished.
        Screen1 = null;
        form$Mnname$Mnsymbol = symScreen1;
        events$Mnto$Mnregister = LList.Empty;
        components$Mnto$Mncreate = LList.Empty;
        global$Mnvars$Mnto$Mncreate = LList.Empty;
        form$Mndo$Mnafter$Mncreation = LList.Empty;
        // processException reads this binding to choose between the REPL report and the alert
        // dialog, so it must be bound before anything can fail.
        addToFormEnvironment(symRepl, Boolean.FALSE);
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL the global gets its initial value now. Otherwise a thunk that returns
            // the same value is queued, and $define calls it later.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symCost, "text"), result);
        } else {
            addToGlobalVars(symCost, fnCostText);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symTitleVar, "text"), result);
        } else {
            addToGlobalVars(symTitleVar, fnTitleText);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symIsbn, "text"), result);
        } else {
            addToGlobalVars(symIsbn, fnIsbnText);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // In the REPL path the empty list is built here. In the queued path
            // makeResultListThunk builds a fresh one when $define applies it.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(symResultList,
                    runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")),
                    result);
        } else {
            addToGlobalVars(symResultList, fnResultList);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.setAndCoerceProperty$Ex(symScreen1, symTitle, "Amazon at the Bookstore", symText), result);
        } else {
            // The title step is wrapped in a Promise so it runs only when $define forces it, which
            // happens after the globals are stored and before any component exists.
            addToFormDoAfterCreation(new Promise(fnSetTitle));
        }
        // Each component field is reset to null before it is declared, and $define assigns the
        // created instance to it by name.
        SearchTextBox = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symScreen1, strTextBoxRepl, symSearchTextBox, fnSearchTextBoxRepl), result);
        } else {
            addToComponents(symScreen1, strTextBox, symSearchTextBox, fnSearchTextBox);
        }
        HorizontalArrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // An init value of Boolean.FALSE means the component has no property step, and $define
            // skips such entries in its property pass.
            Values.writeValues(runtime.addComponentWithinRepl(symScreen1, strHorizontalArrangementRepl, symHorizontalArrangement1, Boolean.FALSE), result);
        } else {
            addToComponents(symScreen1, strHorizontalArrangement, symHorizontalArrangement1, Boolean.FALSE);
        }
        KeywordSearchButton = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, strKeywordButtonTypeRepl, symKeywordSearchButton, fnKeywordButtonRepl), result);
        } else {
            addToComponents(symHorizontalArrangement1, strKeywordButtonType, symKeywordSearchButton, fnKeywordButton);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // The handler is bound under the symbol KeywordSearchButton$Click. lookupHandler must
            // later build that same name from the component and event names, or dispatchEvent
            // finds nothing to call.
            runtime.addToCurrentFormEnvironment(symKeywordSearchButtonClick, KeywordSearchButton$Click);
        } else {
            addToFormEnvironment(symKeywordSearchButtonClick, KeywordSearchButton$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "KeywordSearchButton", "Click");
        } else {
            // Outside the REPL the pair is only queued, and $define registers it for delegation
            // once the form is bound.
            addToEvents(symKeywordSearchButton, symClick);
        }
        ISBNButton = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, strIsbnButtonTypeRepl, symIsbnButton, fnIsbnButtonRepl), result);
        } else {
            addToComponents(symHorizontalArrangement1, strIsbnButtonType, symIsbnButton, fnIsbnButton);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symIsbnButtonClick, ISBNButton$Click);
        } else {
            addToFormEnvironment(symIsbnButtonClick, ISBNButton$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "ISBNButton", "Click");
        } else {
            addToEvents(symIsbnButton, symClick);
        }
        ScanButton = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symHorizontalArrangement1, strScanButtonTypeRepl, symScanButton, fnScanButtonRepl), result);
        } else {
            addToComponents(symHorizontalArrangement1, strScanButtonType, symScanButton, fnScanButton);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symScanButtonClick, ScanButton$Click);
        } else {
            addToFormEnvironment(symScanButtonClick, ScanButton$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "ScanButton", "Click");
        } else {
            addToEvents(symScanButton, symClick);
        }
        Label1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symScreen1, strLabel1TypeRepl, symLabel1, fnLabel1Repl), result);
        } else {
            addToComponents(symScreen1, strLabel1Type, symLabel1, fnLabel1);
        }
        ResultsLabel = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // ResultsLabel has no initializer, so it starts with whatever defaults the Label
            // component has until a handler writes its Text.
            Values.writeValues(runtime.addComponentWithinRepl(symScreen1, strResultsLabelTypeRepl, symResultsLabel, Boolean.FALSE), result);
        } else {
            addToComponents(symScreen1, strResultsLabelType, symResultsLabel, Boolean.FALSE);
        }
        TinyWebDB1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symScreen1, strTinyWebDbRepl, symTinyWebDb1, fnTinyWebDbRepl), result);
        } else {
            addToComponents(symScreen1, strTinyWebDb, symTinyWebDb1, fnTinyWebDb);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symTinyWebDb1GotValue, TinyWebDB1$GotValue);
        } else {
            addToFormEnvironment(symTinyWebDb1GotValue, TinyWebDB1$GotValue);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "TinyWebDB1", "GotValue");
        } else {
            addToEvents(symTinyWebDb1, symGotValue);
        }
        BarcodeScanner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(symScreen1, strBarcodeScannerRepl, symBarcodeScanner1, Boolean.FALSE), result);
        } else {
            // BarcodeScanner1 is declared last, and like ResultsLabel it takes no property step.
            addToComponents(symScreen1, strBarcodeScanner, symBarcodeScanner1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(symBarcodeScanner1AfterScan, BarcodeScanner1$AfterScan);
        } else {
            addToFormEnvironment(symBarcodeScanner1AfterScan, BarcodeScanner1$AfterScan);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
                    "BarcodeScanner1", "AfterScan");
        } else {
            addToEvents(symBarcodeScanner1, symAfterScan);
        }
        // initRuntime is called after every declaration above has been made or queued.
        runtime.initRuntime();
    }
    
    /**
     * Runs the startup stages. An exception from run is logged and reported, but startup still
     * goes on to bind the form and replay the queues. YailRuntimeErrors during the replay go to
     * processException, and any other throwable is rethrown unchecked.
     */
    @Override
    public void $define() {
        try {
            // Scheme has to be the default language before run evaluates any procedure.
            Language.setDefaults(Scheme.getInstance());
            try {
                this.run();
            }
            catch (Exception any_error) {
                this.androidLogForm(any_error.getMessage());
                this.processException(any_error);
            }
            Screen1.Screen1 = this;
            // The form binds itself under Screen1 so that component entries whose parent is
            // Screen1 can find their container in the environment.
            this.addToFormEnvironment(Screen1.symScreen1, this);
            // Each event entry is a (component . event) pair, so car is the component name and cdr
            // is the event name. This list is not reversed, so registration goes in reverse
            // declaration order.
            for (Object event_registrations = this.events$Mnto$Mnregister; event_registrations != LList.Empty; event_registrations = ((Pair) event_registrations).getCdr()) {
                final Object event_registration = ((Pair) event_registrations).getCar();
                final Object componentName = lists.car.apply1(event_registration);
                final Object eventName = lists.cdr.apply1(event_registration);
                EventDispatcher.registerEventForDelegation(this, (componentName == null) ? null : componentName.toString(), (eventName == null) ? null : eventName.toString());
            }
            try {
                // This is added last, so after the reverse below it is stored after the four
                // declared globals.
                this.addToGlobalVars(Screen1.symTheNullValue, Screen1.fnNullValue);
                // addToGlobalVars pushes onto the front, and reversing restores declaration order.
                // For example, cost, title, isbn and resultList are each stored as the result of
                // calling their thunk.
                for (Object global_var_declarations = lists.reverse(this.global$Mnvars$Mnto$Mncreate); global_var_declarations != LList.Empty; global_var_declarations = ((Pair) global_var_declarations).getCdr()) {
                    final Object global_var_declaration = ((Pair) global_var_declarations).getCar();
                    final Object var = lists.car.apply1(global_var_declaration);
                    final Object val = lists.cadr.apply1(global_var_declaration);
                    this.addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(val));
                }
                // misc.force evaluates each queued Promise. Here that means setting the screen
                // title.
                for (Object do_after_form_creation = lists.reverse(this.form$Mndo$Mnafter$Mncreation); do_after_form_creation != LList.Empty; do_after_form_creation = ((Pair) do_after_form_creation).getCdr()) {
                    misc.force(((Pair) do_after_form_creation).getCar());
                }
                // Each entry is (parent type name init). Creation walks the list in declaration
                // order because lookupInFormEnvironment returns Boolean.FALSE for a parent that is
                // not yet bound.
                final LList components_to_create = lists.reverse(this.components$Mnto$Mncreate);
                for (Object component_to_create = components_to_create; component_to_create != LList.Empty; component_to_create = ((Pair) component_to_create).getCdr()) {
                    final Object component_description = ((Pair) component_to_create).getCar();
                    final Object componentName = lists.caddr.apply1(component_description);
                    final Object type = lists.cadr.apply1(component_description);
                    final Object parent = lists.car.apply1(component_description);
                    final Object container = this.lookupInFormEnvironment((Symbol) parent);
                    // The component is built from its class name and its container. For example,
                    // ScanButton is created inside the HorizontalArrangement1 instance.
                    final Object make = Invoke.make.apply2(type, container);
                    // The new instance goes both into the public field of the same name and into
                    // the form environment, because handlers and property steps refer to
                    // components by symbol.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, make);
                    this.addToFormEnvironment((Symbol) componentName, make);
                }
                // Property steps run in a second pass, so every component already exists and is
                // bound before any initializer runs.
                for (Object component_to_initialize = components_to_create; component_to_initialize != LList.Empty; component_to_initialize = ((Pair) component_to_initialize).getCdr()) {
                    final Object component_description = ((Pair) component_to_initialize).getCar();
                    final Object initThunk = lists.cadddr.apply1(component_description);
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                // The third pass calls callInitialize on each component only after all property
                // steps have run, in the same declaration order.
                for (Object component_to_initialize = components_to_create; component_to_initialize != LList.Empty; component_to_initialize = ((Pair) component_to_initialize).getCdr()) {
                    final Object component_description = ((Pair) component_to_initialize).getCar();
                    final Object componentName = lists.caddr.apply1(component_description);
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                }
            }
            catch (YailRuntimeError ex) {
                this.processException(ex);
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Joins the names of the given symbols into one new symbol. For example, the symbols ab and cd
     * give the symbol abcd. Each name is consed onto the front and the list is then reversed in
     * place, so the original order is kept. An element that is not a Symbol fails its cast.
     */
    public static SimpleSymbol symbolAppend(final Object[] array) throws Throwable {
        final LList symbols = LList.makeList(array, 0);
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            final Pair pair = (Pair) rest;
            rest = pair.getCdr();
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    }
    
    /**
     * This is the value thunk for *the-null-value*, and $define stores what it returns.
     */
    static Object nullThunk() {
        return null;
    }
    
    /**
     * These three thunks give the non-REPL initial values of cost, title and isbn, and match what
     * the REPL branch of run writes directly.
     */
    static String costTextThunk() {
        return "text";
    }
    
    static String titleTextThunk() {
        return "text";
    }
    
    static String isbnTextThunk() {
        return "text";
    }
    
    /**
     * Each call builds a new empty YAIL list, so resultList never shares its starting list with
     * anything else.
     */
    static Object makeResultListThunk() throws Throwable {
        return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    }
    
    /**
     * This is the body of the Promise queued by run, forced once in $define.
     */
    static Object setTitleThunk() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symScreen1, Screen1.symTitle, "Amazon at the Bookstore", Screen1.symText);
    }
    
    /**
     * Property steps for SearchTextBox: a hint, multi-line entry and width 300. The REPL path
     * reaches this method through fnSearchTextBoxRepl.
     */
    static Object initSearchTextBoxRepl() throws Throwable {
        // setAndCoerceProperty$Ex coerces each value to the named type symbol (text, boolean,
        // number) before setting the property.
        runtime.setAndCoerceProperty$Ex(Screen1.symSearchTextBox, Screen1.symHint, "enter some keywords or an ISBN #", Screen1.symText);
        runtime.setAndCoerceProperty$Ex(Screen1.symSearchTextBox, Screen1.symMultiLine, Boolean.TRUE, Screen1.symBoolean);
        return runtime.setAndCoerceProperty$Ex(Screen1.symSearchTextBox, Screen1.symWidth, Screen1.int300, Screen1.symNumber);
    }
    
    /**
     * Same steps as initSearchTextBoxRepl. The non-REPL path reaches this one through
     * fnSearchTextBox.
     */
    static Object initSearchTextBox() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Screen1.symSearchTextBox, Screen1.symHint, "enter some keywords or an ISBN #", Screen1.symText);
        runtime.setAndCoerceProperty$Ex(Screen1.symSearchTextBox, Screen1.symMultiLine, Boolean.TRUE, Screen1.symBoolean);
        return runtime.setAndCoerceProperty$Ex(Screen1.symSearchTextBox, Screen1.symWidth, Screen1.int300, Screen1.symNumber);
    }
    
    /**
     * Each component's REPL and non-REPL initializers are identical. They differ only in which
     * ModuleMethod reaches them: the REPL path passes the Repl one to addComponentWithinRepl, and
     * the other path queues the plain one.
     */
    static Object initKeywordSearchButtonRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symKeywordSearchButton, Screen1.symTextProp, "Search By Keyword", Screen1.symText);
    }
    
    static Object initKeywordSearchButton() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symKeywordSearchButton, Screen1.symTextProp, "Search By Keyword", Screen1.symText);
    }
    
    /**
     * Sets the ISBN button's caption, in the form used by the REPL path.
     */
    static Object initIsbnButtonRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symIsbnButton, Screen1.symTextProp, "Search by ISBN", Screen1.symText);
    }
    
    static Object initIsbnButton() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symIsbnButton, Screen1.symTextProp, "Search by ISBN", Screen1.symText);
    }
    
    /**
     * Sets the scan button's caption, in the form used by the REPL path.
     */
    static Object initScanButtonRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symScanButton, Screen1.symTextProp, "Scan", Screen1.symText);
    }
    
    static Object initScanButton() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symScanButton, Screen1.symTextProp, "Scan", Screen1.symText);
    }
    
    /**
     * Bold and size 18 are set before the text, and all three steps are coerced to their own
     * types.
     */
    static Object initLabel1Repl() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Screen1.symLabel1, Screen1.symFontBold, Boolean.TRUE, Screen1.symBoolean);
        runtime.setAndCoerceProperty$Ex(Screen1.symLabel1, Screen1.symFontSize, Screen1.fontSize18, Screen1.symNumber);
        return runtime.setAndCoerceProperty$Ex(Screen1.symLabel1, Screen1.symTextProp, "Search Results", Screen1.symText);
    }
    
    static Object initLabel1() throws Throwable {
        runtime.setAndCoerceProperty$Ex(Screen1.symLabel1, Screen1.symFontBold, Boolean.TRUE, Screen1.symBoolean);
        runtime.setAndCoerceProperty$Ex(Screen1.symLabel1, Screen1.symFontSize, Screen1.fontSize18, Screen1.symNumber);
        return runtime.setAndCoerceProperty$Ex(Screen1.symLabel1, Screen1.symTextProp, "Search Results", Screen1.symText);
    }
    
    /**
     * The service address must be set before any handler calls GetValue, and the property pass in
     * $define does this before events can be delivered.
     */
    static Object initTinyWebDbRepl() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symTinyWebDb1, Screen1.symServiceUrl, "http://bookprice-service.example", Screen1.symText);
    }
    
    static Object initTinyWebDb() throws Throwable {
        return runtime.setAndCoerceProperty$Ex(Screen1.symTinyWebDb1, Screen1.symServiceUrl, "http://bookprice-service.example", Screen1.symText);
    }
    
    /**
     * Called once per result item by yailForEach from TinyWebDB1$GotValue. Each item is read as a
     * YAIL list with the title at index 1, the cost at index 2 and the ISBN at index 3 (1-based).
     * Each value is stored into its global, and one block is appended to ResultsLabel. The label
     * text is read anew for each item, so the blocks build up one after another.
     */
    static Object showBookResult(final Object listItem) throws Throwable {
        final Object titleItem = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(listItem, Screen1.intOne), Screen1.listItemTitleLoc, "select list item");
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.symTitleVar, titleItem);
        final Object costItem = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(listItem, Screen1.intTwo), Screen1.listItemCostLoc, "select list item");
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.symCost, costItem);
        final Object isbnItem = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(listItem, Screen1.intThree), Screen1.listItemIsbnLoc, "select list item");
        runtime.addGlobalVarToCurrentFormEnvironment(Screen1.symIsbn, isbnItem);
        // The list starts with the label's current text, so earlier items stay in place and the
        // new block goes after them.
        final Pair textParts = LList.list1(runtime.getProperty$1(Screen1.symResultsLabel, Screen1.symTextProp));
        // appends the remaining parts to the end of textParts
        LList.chain1(LList.chain1(LList.chain4(textParts, "\n\n", runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.symTitleVar, runtime.$Stthe$Mnnull$Mnvalue$St), "\nISBN:", runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.symIsbn, runtime.$Stthe$Mnnull$Mnvalue$St)), "\nLowest Amazon Price:"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.symCost, runtime.$Stthe$Mnnull$Mnvalue$St));
        // The seven parts are joined with string-append and coerced to text. For example, an empty
        // label, a title T, an ISBN 12345 and a cost 9.99 give "\n\nT\nISBN:12345" followed by the
        // price line with 9.99.
        return runtime.setAndCoerceProperty$Ex(Screen1.symResultsLabel, Screen1.symTextProp, runtime.callYailPrimitive(strings.string$Mnappend, textParts, Screen1.textResultLoc, "make text"), Screen1.symText);
    }
    static {
        try {
            // readResolve swaps in the shared interned symbol for each name, so environment
            // lookups by these symbols match bindings made elsewhere under the same name.
            symList = (SimpleSymbol)new SimpleSymbol("list").readResolve();
            symCloseBracket = (SimpleSymbol)new SimpleSymbol("*close-bracket*").readResolve();
            symResultIndicator = (SimpleSymbol)new SimpleSymbol("*result-indicator*").readResolve();
            symFailure = (SimpleSymbol)new SimpleSymbol("*failure*").readResolve();
            symReturnTagEnder = (SimpleSymbol)new SimpleSymbol("*return-tag-ender*").readResolve();
            symBlockIdIndicator = (SimpleSymbol)new SimpleSymbol("*block-id-indicator*").readResolve();
            symOpenBracket = (SimpleSymbol)new SimpleSymbol("*open-bracket*").readResolve();
            symLookupHandler = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
            symDispatchEvent = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
            symProcessException = (SimpleSymbol)new SimpleSymbol("process-exception").readResolve();
            symAddToFormDoAfterCreation = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            symAddToGlobalVars = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
            symAddToComponents = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
            symAddToEvents = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
            symAddToGlobalVarEnvironment = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
            symIsBoundInFormEnvironment = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
            symLookupInFormEnvironment = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
            symAddToFormEnvironment = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
            symAndroidLogForm = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
            symAfterScan = (SimpleSymbol)new SimpleSymbol("AfterScan").readResolve();
            symBarcodeScanner1AfterScan = (SimpleSymbol)new SimpleSymbol("BarcodeScanner1$AfterScan").readResolve();
            symText = (SimpleSymbol)new SimpleSymbol("text").readResolve();
            // These PairWithPosition lists are the argument type lists passed to callYailPrimitive
            // and callComponentMethod, with one type symbol per argument and a source position
            // attached.
            afterScanCallInfo = PairWithPosition.make(symText, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 573443);
            afterScanIsbnText = PairWithPosition.make(symText, PairWithPosition.make(symText, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 561162), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 561155);
            afterScanSearchText = PairWithPosition.make(symText, PairWithPosition.make(symText, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 524298), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 524291);
            strBarcodeScanner = new FString("com.google.appinventor.components.runtime.BarcodeScanner");
            strBarcodeScannerRepl = new FString("com.google.appinventor.components.runtime.BarcodeScanner");
            symGotValue = (SimpleSymbol)new SimpleSymbol("GotValue").readResolve();
            symTinyWebDb1GotValue = (SimpleSymbol)new SimpleSymbol("TinyWebDB1$GotValue").readResolve();
            // There are seven text types, one for each part that showBookResult joins.
            textResultLoc = PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, PairWithPosition.make(symText, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 450595), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 450590), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 450585), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 450580), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 450575), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 450570), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 450563);
            symNumber = (SimpleSymbol)new SimpleSymbol("number").readResolve();
            // Each select list item call takes a list and a number, so the type list is (list
            // number).
            listItemIsbnLoc = PairWithPosition.make(symList, PairWithPosition.make(symNumber, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 413706), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 413699);
            intThree = IntNum.make(3);
            listItemCostLoc = PairWithPosition.make(symList, PairWithPosition.make(symNumber, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 389130), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 389123);
            intTwo = IntNum.make(2);
            listItemTitleLoc = PairWithPosition.make(symList, PairWithPosition.make(symNumber, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 364554), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 364547);
            intOne = IntNum.make(1);
            // The list test accepts any value, so its single type is any.
            typeAnyLoc = PairWithPosition.make(new SimpleSymbol("any").readResolve(), LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 327683);
            strTinyWebDb = new FString("com.google.appinventor.components.runtime.TinyWebDB");
            symServiceUrl = (SimpleSymbol)new SimpleSymbol("ServiceURL").readResolve();
            strTinyWebDbRepl = new FString("com.google.appinventor.components.runtime.TinyWebDB");
            strResultsLabelType = new FString("com.google.appinventor.components.runtime.Label");
            strResultsLabelTypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            strLabel1Type = new FString("com.google.appinventor.components.runtime.Label");
            fontSize18 = DFloNum.make(18.0);
            symFontSize = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
            symFontBold = (SimpleSymbol)new SimpleSymbol("FontBold").readResolve();
            symLabel1 = (SimpleSymbol)new SimpleSymbol("Label1").readResolve();
            strLabel1TypeRepl = new FString("com.google.appinventor.components.runtime.Label");
            symScanButtonClick = (SimpleSymbol)new SimpleSymbol("ScanButton$Click").readResolve();
            symDoScan = (SimpleSymbol)new SimpleSymbol("DoScan").readResolve();
            symBarcodeScanner1 = (SimpleSymbol)new SimpleSymbol("BarcodeScanner1").readResolve();
            strScanButtonType = new FString("com.google.appinventor.components.runtime.Button");
            symScanButton = (SimpleSymbol)new SimpleSymbol("ScanButton").readResolve();
            strScanButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
            symIsbnButtonClick = (SimpleSymbol)new SimpleSymbol("ISBNButton$Click").readResolve();
            // GetValue takes one argument, so this type list holds one text symbol. isbnConcatLoc
            // types the two parts of the "isbn:" join.
            isbnTextLoc = PairWithPosition.make(symText, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 217091);
            isbnConcatLoc = PairWithPosition.make(symText, PairWithPosition.make(symText, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 204810), "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 204803);
            strIsbnButtonType = new FString("com.google.appinventor.components.runtime.Button");
            symIsbnButton = (SimpleSymbol)new SimpleSymbol("ISBNButton").readResolve();
            strIsbnButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
            symClick = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
            symKeywordSearchButtonClick = (SimpleSymbol)new SimpleSymbol("KeywordSearchButton$Click").readResolve();
            keywordSearchLoc = PairWithPosition.make(symText, LList.Empty, "/tmp/1365379763235_0.09358906084042684-0/youngandroidproject/../src/valvadex/ai_sampleuser/AmazonAtTheBookstore2/Screen1.yail", 151555);
            symGetValue = (SimpleSymbol)new SimpleSymbol("GetValue").readResolve();
            symTinyWebDb1 = (SimpleSymbol)new SimpleSymbol("TinyWebDB1").readResolve();
            symResultsLabel = (SimpleSymbol)new SimpleSymbol("ResultsLabel").readResolve();
            strKeywordButtonType = new FString("com.google.appinventor.components.runtime.Button");
            symTextProp = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
            symKeywordSearchButton = (SimpleSymbol)new SimpleSymbol("KeywordSearchButton").readResolve();
            strKeywordButtonTypeRepl = new FString("com.google.appinventor.components.runtime.Button");
            strHorizontalArrangement = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            symHorizontalArrangement1 = (SimpleSymbol)new SimpleSymbol("HorizontalArrangement1").readResolve();
            strHorizontalArrangementRepl = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            strTextBox = new FString("com.google.appinventor.components.runtime.TextBox");
            int300 = IntNum.make(300);
            symWidth = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
            symBoolean = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
            symMultiLine = (SimpleSymbol)new SimpleSymbol("MultiLine").readResolve();
            symHint = (SimpleSymbol)new SimpleSymbol("Hint").readResolve();
            symSearchTextBox = (SimpleSymbol)new SimpleSymbol("SearchTextBox").readResolve();
            strTextBoxRepl = new FString("com.google.appinventor.components.runtime.TextBox");
            symTitle = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
            symResultList = (SimpleSymbol)new SimpleSymbol("resultList").readResolve();
            symIsbn = (SimpleSymbol)new SimpleSymbol("isbn").readResolve();
            symTitleVar = (SimpleSymbol)new SimpleSymbol("title").readResolve();
            symCost = (SimpleSymbol)new SimpleSymbol("cost").readResolve();
            symTheNullValue = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
            symGet = (SimpleSymbol)new SimpleSymbol("get").readResolve();
            symShow = (SimpleSymbol)new SimpleSymbol("show").readResolve();
            symGetMessage = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
            symMakeText = (SimpleSymbol)new SimpleSymbol("makeText").readResolve();
            // processException uses this class to call Toast.makeText by reflection.
            toastClass = Toast.class;
            symRepl = (SimpleSymbol)new SimpleSymbol("repl").readResolve();
            symScreen1 = (SimpleSymbol)new SimpleSymbol("Screen1").readResolve();
            // These are the per-thread locations of the runtime's REPL framing markers, which
            // processException reads at the moment it reports an error.
            locOpenBracket = ThreadLocation.getInstance(symOpenBracket, null);
            locBlockIdIndicator = ThreadLocation.getInstance(symBlockIdIndicator, null);
            locReturnTagEnder = ThreadLocation.getInstance(symReturnTagEnder, null);
            locFailure = ThreadLocation.getInstance(symFailure, null);
            locResultIndicator = ThreadLocation.getInstance(symResultIndicator, null);
            locCloseBracket = ThreadLocation.getInstance(symCloseBracket, null);
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * Runs the module body with output thrown away: the context's consumer is swapped for
     * VoidConsumer during run(CallContext). The saved consumer and any throwable are then handed
     * to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        final CallContext instance = CallContext.getInstance();
        final Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable t;
        try {
            this.run(instance);
            t = null;
        }
        catch (Throwable e) {
            t = e;
        }
        ModuleBody.runCleanup(instance, t, consumer);
    }
    
    /**
     * When the symbol is unbound it returns Boolean.FALSE rather than null. $define relies on this
     * for parents that are not yet created, and processException relies on it for the repl
     * binding.
     */
    public Object lookupInFormEnvironment(final Symbol symbol) {
        return this.lookupInFormEnvironment(symbol, Boolean.FALSE);
    }
    
    public void androidLogForm(final Object message) {
    }
    
    public void addToFormEnvironment(final Symbol symbol, final Object value) {
        // The log message is always formatted, even though androidLogForm does nothing with it.
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, this.form$Mnenvironment, value }));
        // put replaces any existing binding, so registering the same symbol twice keeps only the
        // last value.
        this.form$Mnenvironment.put(symbol, value);
    }
    
    public Object lookupInFormEnvironment(final Symbol symbol, final Object defaultValue) {
        // A null environment and an unbound symbol both give the caller's default value.
        return (this.form$Mnenvironment == null || !this.form$Mnenvironment.isBound(symbol)) ? defaultValue : this.form$Mnenvironment.get(symbol);
    }
    
    public boolean isBoundInFormEnvironment(final Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }
    
    public void addToGlobalVarEnvironment(final Symbol symbol, final Object value) {
        this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[] { symbol, this.global$Mnvar$Mnenvironment, value }));
        this.global$Mnvar$Mnenvironment.put(symbol, value);
    }
    
    public void addToEvents(final Object componentName, final Object eventName) {
        // Each queue helper conses onto the front, so the lists hold entries in reverse
        // declaration order until $define reverses them.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }
    
    public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
        // The four-element entry is read in $define by car, cadr, caddr and cadddr.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }
    
    public void addToGlobalVars(final Object var, final Object valThunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }
    
    public void addToFormDoAfterCreation(final Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }
    
    /**
     * Every exception is first passed to ReplApplication.reportError. If repl is bound to
     * something other than false and a toast is allowed, the message is shown as a toast and a
     * framed report is printed. Otherwise the user gets an alert with an End Application button.
     * run binds repl to false, so the alert branch is taken unless that binding is replaced.
     */
    public void processException(final Object ex) {
        try {
            ReplApplication.reportError((Exception) ex);
            if (this.lookupInFormEnvironment(Screen1.symRepl) != Boolean.FALSE) {
                if (this.toastAllowed()) {
                    // makeText and show are called by reflection, with the exception's getMessage
                    // result as the toast text.
                    Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[] { Screen1.toastClass, Screen1.symMakeText, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Screen1.symGetMessage)), 5 }), Screen1.symShow));
                    // error report sent back to the REPL, framed by the runtime's markers
                    final Object[] parts = new Object[9];
                    parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Screen1.locOpenBracket.get(), Screen1.symGet));
                    parts[1] = "Problem";
                    parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Screen1.locBlockIdIndicator.get(), Screen1.symGet));
                    parts[3] = "0";
                    parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Screen1.locReturnTagEnder.get(), Screen1.symGet));
                    parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Screen1.locFailure.get(), Screen1.symGet));
                    parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Screen1.locResultIndicator.get(), Screen1.symGet));
                    parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Screen1.symGetMessage));
                    parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Screen1.locCloseBracket.get(), Screen1.symGet));
                    // The nine parts are joined and printed to the current output port, and the
                    // port is flushed at once so the REPL receives the report straight away.
                    ports.display(strings.stringAppend(parts));
                    ports.forceOutput();
                }
            }
            else {
                // The alert title is the YAIL error type when the exception is a YailRuntimeError,
                // and "Runtime Error" otherwise.
                final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Screen1.symGetMessage));
                RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                        ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                        "End Application");
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * The component name is mapped to a symbol in the form environment. The event is dispatched
     * only when that symbol is bound to this very component. When it is bound to a different
     * object, the call returns false without unregistering. When the name is unbound, delegation
     * for that event is removed so the runtime stops routing it here.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args) {
        final SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
        if (this.isBoundInFormEnvironment(registeredObject)) {
            if (this.lookupInFormEnvironment(registeredObject) != component) {
                return false;
            }
            final Object handler = this.lookupHandler(componentName, eventName);
            try {
                // The event arguments become a Scheme list, so a two-argument event such as
                // GotValue calls a two-parameter handler.
                Scheme.apply.apply2(handler, LList.makeList(args, 0));
                return true;
            }
            catch (Throwable t) {
                this.androidLogForm(t.getMessage());
                t.printStackTrace();
                // A handler that throws is logged, its stack is printed and it is reported. The
                // method then returns false, meaning the event was not handled.
                this.processException(t);
                return false;
            }
        }
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
        return false;
    }
    
    /**
     * The full event name built by EventDispatcher is turned into a symbol, and the handler is
     * looked up under it. It returns Boolean.FALSE when nothing is bound there.
     */
    public Object lookupHandler(final Object componentName, final Object eventName) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName((componentName == null) ? null : componentName.toString(), (eventName != null) ? eventName.toString() : null)));
    }
    
    /**
     * Shows a searching message, then asks TinyWebDB1 for the value stored under the text box's
     * raw text. The reply arrives later in TinyWebDB1$GotValue, not in this method's return value.
     */
    public Object KeywordSearchButton$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(Screen1.symResultsLabel, Screen1.symTextProp, "searching amazon...", Screen1.symText);
        return runtime.callComponentMethod(Screen1.symTinyWebDb1, Screen1.symGetValue, LList.list1(runtime.getProperty$1(Screen1.symSearchTextBox, Screen1.symTextProp)), Screen1.keywordSearchLoc);
    }
    
    public Object ISBNButton$Click() throws Throwable {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(Screen1.symResultsLabel, Screen1.symTextProp, "searching amazon for isbn...", Screen1.symText);
        // The tag is the text with "isbn:" in front. For example, the text 12345 sends the tag
        // isbn:12345.
        return runtime.callComponentMethod(Screen1.symTinyWebDb1, Screen1.symGetValue, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("isbn:", runtime.getProperty$1(Screen1.symSearchTextBox, Screen1.symTextProp)), Screen1.isbnConcatLoc, "make text")), Screen1.isbnTextLoc);
    }
    
    /**
     * Starts a scan. The code that is read comes back later through the BarcodeScanner1$AfterScan
     * event.
     */
    public Object ScanButton$Click() throws Throwable {
        runtime.setThisForm();
        return runtime.callComponentMethod(Screen1.symBarcodeScanner1, Screen1.symDoScan, LList.Empty, LList.Empty);
    }
    
    /**
     * Only a reply value that is a YAIL list is used. It is stored as resultList, the label is
     * cleared, and showBookResult runs once per item. Any other value ends the handler with
     * Values.empty, and the label keeps its searching message.
     */
    public Object TinyWebDB1$GotValue(final Object tagFromWebDB, final Object valueFromWebDB) throws Throwable {
        runtime.sanitizeComponentData(tagFromWebDB);
        final Object value = runtime.sanitizeComponentData(valueFromWebDB);
        runtime.setThisForm();
        if (runtime.callYailPrimitive(runtime.yail$Mnlist$Qu, LList.list1(value), Screen1.typeAnyLoc, "is a list?") != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.symResultList, value);
            runtime.setAndCoerceProperty$Ex(Screen1.symResultsLabel, Screen1.symTextProp, "", Screen1.symText);
            return runtime.yailForEach(Screen1.fnBookItem, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.symResultList, runtime.$Stthe$Mnnull$Mnvalue$St));
        }
        return Values.empty;
    }
    
    /**
     * Shows the scanned code, copies it into the search box and then runs the same ISBN query as
     * the ISBN button. For example, the code 12345 gives the label "now searching for:12345", the
     * box text 12345 and the tag isbn:12345.
     */
    public Object BarcodeScanner1$AfterScan(final Object result) throws Throwable {
        final Object code = runtime.sanitizeComponentData(result);
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(Screen1.symResultsLabel, Screen1.symTextProp, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("now searching for:", code), Screen1.afterScanSearchText, "make text"), Screen1.symText);
        runtime.setAndCoerceProperty$Ex(Screen1.symSearchTextBox, Screen1.symTextProp, code, Screen1.symText);
        return runtime.callComponentMethod(Screen1.symTinyWebDb1, Screen1.symGetValue, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("isbn:", code), Screen1.afterScanIsbnText, "make text")), Screen1.afterScanCallInfo);
    }

    // rethrows a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable pass through unchanged. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the branch end.
        throw (T) thrown;
    }
}
