package valvadex.ai_wolberd.AmazonAtTheBookstore2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bookprice.BookPriceService;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.lists.LList;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private static final String MOBY_DICK = "\n\nMoby Dick\nISBN:9781999000042\nLowest Amazon Price:$9.95";
    private BookPriceService service;
    private String proxyHost;
    private String proxyPort;
    private Screen1 form;

    /** The book-price service replacement on loopback, with the HTTP proxy setting pointing at it. */
    @Before
    public void startService() throws Exception {
        service = new BookPriceService(0);
        proxyHost = System.getProperty("http.proxyHost");
        proxyPort = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", Integer.toString(service.port()));
        form = launch();
    }

    @After
    public void stopService() {
        restore("http.proxyHost", proxyHost);
        restore("http.proxyPort", proxyPort);
        service.stop();
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /** Starts the app as the launcher does: the activity that the manifest's launcher intent names. */
    @SuppressWarnings("unchecked")
    static Screen1 launch() throws ClassNotFoundException {
        final Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("valvadex.ai_wolberd.AmazonAtTheBookstore2");
        final Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return (Screen1) Robolectric.buildActivity(activity, intent).setup().get();
    }

    private LinearLayout column() {
        return (LinearLayout) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
    }

    private EditText searchBox() {
        return (EditText) column().getChildAt(0);
    }

    private Button button(int index) {
        return (Button) ((LinearLayout) column().getChildAt(1)).getChildAt(index);
    }

    private TextView results() {
        return (TextView) column().getChildAt(3);
    }

    /** Runs what reaches the main looper until the service's reply changes the results label. */
    private void awaitReply() throws InterruptedException {
        final String searching = results().getText().toString();
        for (int i = 0; i < 500 && results().getText().toString().equals(searching); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static SimpleSymbol symbol(String name) {
        return (SimpleSymbol) new SimpleSymbol(name).readResolve();
    }

    @Test
    public void startShowsTheWholeForm() {
        assertEquals("Amazon at the Bookstore", form.getTitle().toString());
        assertEquals(4, column().getChildCount());
        assertEquals("enter some keywords or an ISBN #", searchBox().getHint().toString());
        assertFalse(searchBox().isSingleLine());
        assertEquals(300, searchBox().getLayoutParams().width);
        final LinearLayout row = (LinearLayout) column().getChildAt(1);
        assertEquals(LinearLayout.HORIZONTAL, row.getOrientation());
        assertEquals(3, row.getChildCount());
        assertEquals("Search By Keyword", button(0).getText().toString());
        assertEquals("Search by ISBN", button(1).getText().toString());
        assertEquals("Scan", button(2).getText().toString());
        final TextView heading = (TextView) column().getChildAt(2);
        assertEquals("Search Results", heading.getText().toString());
        assertEquals(Typeface.BOLD, heading.getTypeface().getStyle());
        assertEquals(18f, heading.getTextSize(), 0.01f);
        assertEquals("", results().getText().toString());
        for (String text : new String[] { "cost", "title", "isbn" }) {
            assertEquals("text", form.global$Mnvar$Mnenvironment.get(symbol(text)));
        }
        assertSame(LList.Empty, form.global$Mnvar$Mnenvironment.get(symbol("resultList")));
    }

    @Test
    public void keywordSearchListsEveryMatchingBook() throws Exception {
        searchBox().setText("sherlock HOLMES");
        button(0).performClick();
        assertEquals("searching amazon...", results().getText().toString());
        awaitReply();
        assertEquals("\n\nThe Adventures of Sherlock Holmes\nISBN:9781999000028\nLowest Amazon Price:$7.49"
                + "\n\nThe Return of Sherlock Holmes\nISBN:9781999000035\nLowest Amazon Price:$8.25", results().getText().toString());
    }

    @Test
    public void isbnSearchListsThatBook() throws Exception {
        searchBox().setText("9781999000042");
        button(1).performClick();
        assertEquals("searching amazon for isbn...", results().getText().toString());
        awaitReply();
        assertEquals(MOBY_DICK, results().getText().toString());
    }

    @Test
    public void scanLooksUpTheScannedCode() throws Exception {
        button(2).performClick();
        final Intent scan = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(form).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "9781999000042"));
        assertEquals("now searching for:9781999000042", results().getText().toString());
        assertEquals("9781999000042", searchBox().getText().toString());
        awaitReply();
        assertEquals(MOBY_DICK, results().getText().toString());
    }

    @Test
    public void repliesThatAreNoBookListLeaveTheLabelOrBlankIt() throws Exception {
        searchBox().setText("moby");
        button(0).performClick();
        awaitReply();
        assertTrue(EventDispatcher.dispatchEvent(form.TinyWebDB1, "GotValue", "moby", "not a list"));
        assertEquals(MOBY_DICK, results().getText().toString());
        searchBox().setText("moby zebra");
        button(0).performClick();
        awaitReply();
        assertEquals("", results().getText().toString());
    }

    @Test
    public void runtimeErrorsOpenAnAlertThatEndsTheApp() {
        EventDispatcher.dispatchEvent(form.TinyWebDB1, "GotValue", "moby",
                Collections.singletonList(Arrays.asList("Moby Dick", "$9.95")));
        assertFalse(ShadowLog.getLogsForTag("ReplApplication").isEmpty());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid list operation", shadowOf(alert).getTitle().toString());
        assertTrue(shadowOf(alert).getMessage().toString().contains("item number 3 of a list of length 2"));
        final Button end = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("End Application", end.getText().toString());
        end.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());

        // an event with no handler bound: applying FALSE fails with an exception of another kind
        EventDispatcher.registerEventForDelegation(form, "ScanButton", "LongClick");
        EventDispatcher.dispatchEvent(form.ScanButton, "LongClick");
        alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    }

    @Test
    public void eventsReachOnlyTheComponentBoundUnderTheirName() throws Throwable {
        // a name that the form does not hold is unregistered: binding it later brings nothing back
        EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
        assertFalse(EventDispatcher.dispatchEvent(form.Label1, "Click"));
        form.addToFormEnvironment(symbol("Ghost"), form.Label1);
        form.addToFormEnvironment(symbol("Ghost$Click"), form.ScanButton$Click);
        assertFalse(EventDispatcher.dispatchEvent(form.Label1, "Click"));
        EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
        assertTrue(EventDispatcher.dispatchEvent(form.Label1, "Click"));
        assertNotNull(shadowOf(form).getNextStartedActivityForResult());

        // another instance under a bound name is ignored, and the name stays registered
        final Component stranger = new com.google.appinventor.components.runtime.Button(form);
        assertFalse(form.dispatchEvent(stranger, "ScanButton", "Click", new Object[0]));
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        assertTrue(EventDispatcher.dispatchEvent(form.ScanButton, "Click"));
        assertNotNull(shadowOf(form).getNextStartedActivityForResult());

        // the form's dispatchEvent procedure takes the Java method's arguments
        assertSame(Boolean.TRUE, form.dispatchEvent.apply4(form.ScanButton, "ScanButton", "Click", new Object[0]));
        assertNotNull(shadowOf(form).getNextStartedActivityForResult());
    }

    @Test
    public void symbolAppendJoinsTheNames() throws Throwable {
        assertSame(symbol("abc"), Screen1.symbolAppend(new Object[] { symbol("a"), symbol("bc") }));
    }

    @Test
    public void frameRejectsArgumentsOfTheWrongType() {
        assertTrue(assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("Label1"))
                .getMessage().startsWith("Argument #1"));
        assertTrue(assertThrows(WrongType.class, () -> form.dispatchEvent.apply4(form.ScanButton, symbol("ScanButton"), "Click", new Object[0]))
                .getMessage().startsWith("Argument #2"));
    }
}
