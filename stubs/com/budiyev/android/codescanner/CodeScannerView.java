/*
 * Stand-in for the code-scanner library's CodeScannerView, which no registry here serves: the
 * view that the scanner layout holds, showing the camera preview on the surface it wraps.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public final class CodeScannerView extends FrameLayout {
    private final SurfaceView mPreview;

    public CodeScannerView(Context context) {
        this(context, null);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library's view, this draws no viewfinder frame, mask or buttons.
        mPreview = new SurfaceView(context);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    SurfaceHolder getPreviewHolder() {
        return mPreview.getHolder();
    }
}
