/*
 * Stand-in for the code-scanner library's DecodeCallback, which no registry here serves: the
 * screens hand one to CodeScanner, and it receives each QR code that a preview frame holds.
 */
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
