// Stand-in for the app framework's TextBox (not served): an Android text field, one line unless
// MultiLine is set.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox implements Component {
    private final EditText view;

    public TextBox(ComponentContainer container) {
        view = new EditText(container.$form());
        view.setSingleLine(true);
        container.$add(view);
    }

    public void Hint(String hint) {
        view.setHint(hint);
    }

    public void MultiLine(boolean multiLine) {
        view.setSingleLine(!multiLine);
    }

    /** In pixels. */
    public void Width(int width) {
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    public String Text() {
        return view.getText().toString();
    }

    public void Text(String text) {
        view.setText(text);
    }
}
