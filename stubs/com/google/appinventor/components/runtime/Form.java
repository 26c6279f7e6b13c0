// Stand-in for the app framework's Form (not served): a screen. It is the Activity; onCreate makes
// it the current form, lays out a vertical column for its components and runs the screen's $define.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public abstract class Form extends Activity implements Component, ComponentContainer, HandlesEventDispatching {
    private static Form activeForm;
    private LinearLayout column;
    /** What to do with the result of each activity started for one, by request code. */
    private final Map<Integer, BiConsumer<Integer, Intent>> resultHandlers = new HashMap<>();
    private int nextRequestCode = 1;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activeForm = this;
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        setContentView(column);
        $define();
    }

    public abstract void $define();

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(View view) {
        column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void Title(String title) {
        setTitle(title);
    }

    public boolean toastAllowed() {
        return true;
    }

    /** Runs the component's Initialize step, where it has one. */
    public void callInitialize(Object component) throws Throwable {
        try {
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException e) {
            // nothing to run
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Starts an activity for its result, which then goes to handler with the result code. */
    void startForResult(Intent intent, BiConsumer<Integer, Intent> handler) {
        final int requestCode = nextRequestCode++;
        resultHandlers.put(requestCode, handler);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        final BiConsumer<Integer, Intent> handler = resultHandlers.remove(requestCode);
        if (handler != null) {
            handler.accept(resultCode, data);
        }
    }
}
