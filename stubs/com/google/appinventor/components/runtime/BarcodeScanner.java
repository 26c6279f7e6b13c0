// Stand-in for the app framework's BarcodeScanner (not served): DoScan starts the barcode scanner
// app (a separate program, not part of this project) for its result, as a phone does; a code it
// returns fires AfterScan.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;

public class BarcodeScanner implements Component {
    private final Form form;

    public BarcodeScanner(ComponentContainer container) {
        form = container.$form();
    }

    public void DoScan() {
        form.startForResult(new Intent("com.google.zxing.client.android.SCAN"), (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("SCAN_RESULT")) {
                EventDispatcher.dispatchEvent(this, "AfterScan", data.getStringExtra("SCAN_RESULT"));
            }
        });
    }
}
