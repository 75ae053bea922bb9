/*
 * Row that starts a letter group in the mod list.
 */
package com.ixtefen.localvape.mods;

public final class AlphabetHeader extends ListEntry
{
    public final String letter;
    
    public AlphabetHeader(String pLetter)
    {
        this.letter = pLetter;
    }
}
