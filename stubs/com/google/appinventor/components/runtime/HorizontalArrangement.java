// Stand-in for the app framework's HorizontalArrangement (not served): a row that components are
// made in, left to right.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HorizontalArrangement implements Component, ComponentContainer {
    private final Form form;
    private final LinearLayout row;

    public HorizontalArrangement(ComponentContainer container) {
        form = container.$form();
        row = new LinearLayout(form);
        row.setOrientation(LinearLayout.HORIZONTAL);
        container.$add(row);
    }

    @Override
    public Form $form() {
        return form;
    }

    @Override
    public void $add(View view) {
        row.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
