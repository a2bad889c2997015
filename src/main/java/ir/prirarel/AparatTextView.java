/*
 * Replaces the text view's typeface with one loaded from the app's bundled font assets. Each
 * constructor lets the superclass apply XML attributes first, then calls an init method. That
 * method reads the typeface the superclass chose and sets a regular or bold face according to its
 * style.
 */
package ir.prirarel;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AparatTextView extends AppCompatTextView {

    private Context context;
    private AttributeSet attrs;
    private int defStyle;


    public AparatTextView(final Context context) {
        super(context);
        this.context = context;
        init();
    }


    public AparatTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        init();
    }


    public AparatTextView(final Context context, final AttributeSet attrs, final int defStyle) {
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
        final Typeface tfRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aparat.ttf");
        // Both faces load the same asset path, so either branch below applies a face from that one
        // file. createFromAsset throws a RuntimeException if the asset is missing.
        final Typeface tfBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aparat.ttf");


        final Typeface currentTypeface = getTypeface();
        // getTypeface() reflects what the superclass constructor set from attributes such as
        // textStyle. Only a style exactly equal to BOLD (1) takes the first branch, so ITALIC (2),
        // BOLD_ITALIC (3) and a null typeface all get the regular face.
        if (currentTypeface != null && currentTypeface.getStyle() == Typeface.BOLD) {
            setTypeface(tfBold);
        } else {
            setTypeface(tfRegular);
        }
    }


    /**
     * Runs the same steps as init(); defStyle has no effect on which face is chosen.
     */
    private void init(final int defStyle) {
        final Typeface tfRegular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aparat.ttf");
        final Typeface tfBold = Typeface.createFromAsset(getContext().getAssets(), "fonts/Aparat.ttf");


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


    @Override
    public void setTypeface(final Typeface typeface) {
        super.setTypeface(typeface);
    }
}
