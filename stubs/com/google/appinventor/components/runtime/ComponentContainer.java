// Stand-in for the app framework's component container (not served): the form or arrangement that
// components are made in. Visible components put their views into it in the order they are made.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
    Form $form();

    void $add(View view);
}
