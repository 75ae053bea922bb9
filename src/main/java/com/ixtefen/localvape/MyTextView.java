/*
 * A TextView that draws its text in the bundled futura.ttf asset font in bold, whichever
 * constructor creates it.
 */
package com.ixtefen.localvape;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView
{
    public MyTextView(final Context context) {
        super(context);
        this.applyCustomFont();
    }
    
    public MyTextView(final Context context, final AttributeSet set) {
        super(context, set);
        this.applyCustomFont();
    }
    
    public MyTextView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.applyCustomFont();
    }
    
    private void applyCustomFont() {
        // Style 1 is Typeface.BOLD. The asset is loaded again for every instance, because each
        // constructor calls this after super.
        this.setTypeface(Typeface.createFromAsset(this.getContext().getAssets(), "fonts/futura.ttf"), 1);
    }
}
