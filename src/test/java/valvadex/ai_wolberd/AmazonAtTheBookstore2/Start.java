package valvadex.ai_wolberd.AmazonAtTheBookstore2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bookprice.BookPriceService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;

/**
 * Starts the app in its host: the book-price service replacement on loopback, the HTTP proxy
 * setting pointing at it, and Robolectric launching Screen1 from the manifest's launcher intent.
 * Each line on standard input is what the user does next; the screen is printed after each:
 * "type <text>" (into the search box), "tap <button text>", "scan <code>" (the scanner app's answer
 * to a started scan), "tap End Application" (on an open alert).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        final Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
    }

    @Test
    public void run() throws Exception {
        final BookPriceService service = new BookPriceService(0);
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", Integer.toString(service.port()));
        try {
            final Screen1 form = Screen1Test.launch();
            print(form);
            final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; !form.isFinishing() && (line = in.readLine()) != null; ) {
                final String[] command = line.trim().split("\\s+", 2);
                final String argument = command.length > 1 ? command[1] : "";
                final View content = form.findViewById(android.R.id.content);
                if (command[0].equals("type")) {
                    find(content, EditText.class, null).setText(argument);
                } else if (command[0].equals("tap")) {
                    final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
                    tap(alert != null && alert.isShowing() ? alert.getWindow().getDecorView() : content, argument);
                } else if (command[0].equals("scan")) {
                    final ShadowActivity.IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
                    if (scan == null) {
                        System.out.println("no scan was started");
                    } else {
                        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", argument));
                    }
                } else {
                    System.out.println("commands: type <text> | tap <button text> | scan <code>");
                }
                settle(form);
                print(form);
            }
        } finally {
            service.stop();
        }
    }

    private static void tap(View screen, String text) {
        final Button button = find(screen, Button.class, text);
        if (button == null) {
            System.out.println("no button \"" + text + "\"");
        } else {
            button.performClick();
        }
    }

    /** The first view of that type (and text, if given) in the tree. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || ((TextView) view).getText().toString().equalsIgnoreCase(text))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper until no search is waiting for the service (5 s at most). */
    private static void settle(Screen1 form) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && form.ResultsLabel.Text().contains("searching"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(Screen1 form) {
        System.out.println("=== " + form.getTitle() + " ===");
        final LinearLayout column = (LinearLayout) ((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            System.out.println(describe(column.getChildAt(i)));
        }
        final AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("ALERT " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage()
                    + " [" + alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
        }
        System.out.println(form.isFinishing() ? "(the app has ended)" : "---");
    }

    private static String describe(View view) {
        if (view instanceof LinearLayout) {
            final StringBuilder row = new StringBuilder();
            for (int i = 0; i < ((LinearLayout) view).getChildCount(); i++) {
                row.append(i > 0 ? " " : "").append(describe(((LinearLayout) view).getChildAt(i)));
            }
            return row.toString();
        }
        final TextView text = (TextView) view;
        if (view instanceof EditText) {
            return "[text box: " + text.getText() + (text.getText().length() == 0 ? "(hint: " + text.getHint() + ")" : "") + "]";
        }
        return view instanceof Button ? "[" + text.getText() + "]" : text.getText().toString();
    }
}
