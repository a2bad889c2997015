/*
 * Builds the three font views through each constructor and several textStyle values, then reads
 * back through the typeface shadow which asset each one loaded. Aparat always loads its single
 * file. A defStyleAttr argument must not leak into the style.
 */
package ir.prirarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

/** Each view takes its bundled font at construction: the bold file only for a style of exactly bold. */
@RunWith(RobolectricTestRunner.class)
public class FontTextViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The value is the flag text as written in XML, so bold|italic arrives with both flags set.
     */
    private static AttributeSet style(String textStyle) {
        return Robolectric.buildAttributeSet().addAttribute(android.R.attr.textStyle, textStyle).build();
    }

    private static String fontFile(TextView view) {
        // Robolectric's legacy typeface keeps the asset path given to createFromAsset as its
        // family name, which is why the assertions compare paths.
        ShadowLegacyTypeface typeface = Shadow.extract(view.getTypeface());
        return typeface.getFontDescription().getFamilyName();
    }

    @Test
    public void boldStyleTakesTheBoldFileAndEveryOtherStyleTheRegularOne() {
        assertEquals("fonts/IRANSansMobile_Bold.ttf", fontFile(new IRANSansTextView(context, style("bold"))));
        // Bold plus italic is not exactly bold, so the regular file is loaded.
        assertEquals("fonts/IRANSansMobile.ttf", fontFile(new IRANSansTextView(context, style("bold|italic"))));
        assertEquals("fonts/IRANSansMobile.ttf", fontFile(new IRANSansTextView(context, style("normal"))));
        // The context-only constructor has no attributes, so it takes the regular file.
        assertEquals("fonts/IRANSansMobile.ttf", fontFile(new IRANSansTextView(context)));

        assertEquals("fonts/KalamehBold.ttf", fontFile(new KalamehTextView(context, style("bold"))));
        assertEquals("fonts/KalamehRegular.ttf", fontFile(new KalamehTextView(context, style("bold|italic"))));
        assertEquals("fonts/KalamehRegular.ttf", fontFile(new KalamehTextView(context, style("italic"))));
        assertEquals("fonts/KalamehRegular.ttf", fontFile(new KalamehTextView(context)));

        assertEquals("fonts/Aparat.ttf", fontFile(new AparatTextView(context, style("bold"))));
        assertEquals("fonts/Aparat.ttf", fontFile(new AparatTextView(context)));
    }

    @Test
    public void theStyledConstructorPicksByStyleToo() {
        assertEquals("fonts/KalamehBold.ttf", fontFile(new KalamehTextView(context, style("bold"), 0)));
        assertEquals("fonts/IRANSansMobile.ttf", fontFile(new IRANSansTextView(context, style("italic"), 0)));
        assertEquals("fonts/Aparat.ttf", fontFile(new AparatTextView(context, style("bold"), 0)));
    }

    @Test
    public void aDefaultStyleAttributeIsNotTakenForBoldOrItalic() {
        // the attribute's id has both low bits set, those of BOLD and ITALIC
        int defStyleAttr = android.R.attr.autoCompleteTextViewStyle;
        for (TextView view : new TextView[]{new IRANSansTextView(context, null, defStyleAttr),
                new KalamehTextView(context, null, defStyleAttr), new AparatTextView(context, null, defStyleAttr)}) {
            // setTypeface with a style the font lacks fakes bold and skews the text. All three
            // checks are therefore needed to rule out a style read from the attribute id.
            assertEquals(Typeface.NORMAL, view.getTypeface().getStyle());
            assertFalse(view.getPaint().isFakeBoldText());
            assertEquals(0f, view.getPaint().getTextSkewX(), 0f);
        }
    }
}
