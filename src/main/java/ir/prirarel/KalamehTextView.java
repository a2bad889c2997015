/*
 * Builds a text view that, once constructed, shows its text in a face loaded from bundled font
 * assets. The superclass constructor first applies any XML attributes and may set a typeface. The
 * init method then uses that typeface's style to choose between a regular and a bold asset font
 * and applies it with setTypeface.
 */
package ir.prirarel;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class KalamehTextView extends AppCompatTextView {

    private Context context;
    private AttributeSet attrs;
    private int defStyle;


    public KalamehTextView(final Context context) {
        super(context);
        this.context = context;
        init();
    }


    public KalamehTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        init();
    }


    public KalamehTextView(final Context context, final AttributeSet attrs, final int defStyle) {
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
        // Two separate asset files supply the regular and bold faces. Each is loaded anew per
        // view, and a missing file throws a RuntimeException from createFromAsset.
        final Typeface tfRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/KalamehRegular.ttf");
        final Typeface tfBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/KalamehBold.ttf");


        final Typeface currentTypeface = getTypeface();
        // A null typeface or any style other than exactly BOLD, such as ITALIC (2) or BOLD_ITALIC
        // (3), selects the regular face.
        if (currentTypeface != null && currentTypeface.getStyle() == Typeface.BOLD) {
            setTypeface(tfBold);
        } else {
            setTypeface(tfRegular);
        }
    }


    /**
     * Repeats init() step for step; defStyle does not change the outcome.
     */
    private void init(final int defStyle) {
        final Typeface tfRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/KalamehRegular.ttf");
        final Typeface tfBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/KalamehBold.ttf");


        final Typeface currentTypeface = getTypeface();
        if (currentTypeface != null && currentTypeface.getStyle() == Typeface.BOLD) {
            setTypeface(tfBold);
        } else {
            setTypeface(tfRegular);
        }
    }


    @Override
    public void setTypeface(final Typeface typeface, final int style) {
        super.setTypeface(typeface, style);
    }


    /**
     * Forwards unchanged, so the single-argument calls in init() go straight to the superclass.
     */
    @Override
    public void setTypeface(final Typeface typeface) {
        super.setTypeface(typeface);
    }
}
