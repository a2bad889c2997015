/*
 * Gives a text view whose typeface is swapped, at construction, for a regular or bold face loaded
 * from bundled font assets. After the superclass constructor has applied any XML attributes, an
 * init method checks the style of the resulting typeface and installs the matching asset font. The
 * setTypeface overrides pass calls straight to the superclass.
 */
package ir.prirarel;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class IRANSansTextView extends AppCompatTextView {

    private Context context;
    private AttributeSet attrs;
    private int defStyle;


    public IRANSansTextView(final Context context) {
        super(context);
        this.context = context;
        init();
    }


    public IRANSansTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        init();
    }


    public IRANSansTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        this.defStyle = defStyle;
        init(defStyle);
    }


    /**
     * Load the 2 font faces from the assets and set the font directly.
     */
    private void init() {
        // Both faces are created on every construction, even though only one is used. A missing
        // asset makes createFromAsset throw a RuntimeException, which fails the view's
        // construction.
        final Typeface tfRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSansMobile.ttf");
        final Typeface tfBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSansMobile_Bold.ttf");


        final Typeface currentTypeface = getTypeface();
        // Exact equality with BOLD means textStyle "bold" (style 1) gets the bold file.
        // "bold|italic" (style 3) falls through to the regular file.
        if (currentTypeface != null && currentTypeface.getStyle() == Typeface.BOLD) {
            setTypeface(tfBold);
        } else {
            setTypeface(tfRegular);
        }
    }


    /**
     * Identical to init(); the defStyle argument is not read.
     */
    private void init(final int defStyle) {
        final Typeface tfRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSansMobile.ttf");
        final Typeface tfBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSansMobile_Bold.ttf");


        final Typeface currentTypeface = getTypeface();
        if (currentTypeface != null && currentTypeface.getStyle() == Typeface.BOLD) {
            setTypeface(tfBold);
        } else {
            setTypeface(tfRegular);
        }
    }


    /**
     * Plain pass-throughs, so the faces set by init() reach the superclass unchanged.
     */
    @Override
    public void setTypeface(final Typeface typeface, final int style) {
        super.setTypeface(typeface, style);
    }


    @Override
    public void setTypeface(final Typeface typeface) {
        super.setTypeface(typeface);
    }
}
