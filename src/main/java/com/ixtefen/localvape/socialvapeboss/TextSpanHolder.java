package com.ixtefen.localvape.socialvapeboss;

/**
 * Groups a LinkSpan with start and end values and the text it belongs to.
 */
final class TextSpanHolder {

    
        final HomeScreen screen;
        
	int start;
	int end;
	LinkSpan span;
	CharSequence text;

       TextSpanHolder(HomeScreen screen) {
           super();
           this.screen = screen;
       }
    
}
