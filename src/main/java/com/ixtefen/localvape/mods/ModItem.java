/*
 * Mod row holding a display name and an optional image URL.
 */
package com.ixtefen.localvape.mods;

public final class ModItem extends ListEntry
{
    public final String name;
    public final String imageUrl;
    
    public ModItem(String pName, String pImageURL)
    {
        this.name = pName;
        this.imageUrl = pImageURL;
    }
}
