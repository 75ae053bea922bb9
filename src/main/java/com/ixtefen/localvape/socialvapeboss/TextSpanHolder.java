/*
 * Groups a LinkSpan with start and end offsets and a CharSequence, along with the activity it
 * belongs to.
 */
package com.ixtefen.localvape.socialvapeboss;

import android.app.Activity;

final class TextSpanHolder {

    
        final Activity screen;
        
	int start;
	int end;
	LinkSpan span;
	CharSequence text;

       TextSpanHolder(Activity screen) {
           super();
           this.screen = screen;
       }
    
}
