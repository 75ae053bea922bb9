/*
 * Orders FeaturedProduct objects by comparing their brand id strings lexicographically; a
 * non-FeaturedProduct argument causes ClassCastException and a null brand id causes
 * NullPointerException.
 */
package com.ixtefen.localvape.featuredproducts;

import java.util.Comparator;

@SuppressWarnings("rawtypes")
final class ComparatorByDistance implements Comparator
{

    @Override
    public final int compare(Object object1, Object object2)
    {
        FeaturedProduct dp1 = (FeaturedProduct) object1;
        FeaturedProduct dp2 = (FeaturedProduct) object2;
        return dp1.getBrandId().compareTo(dp2.getBrandId());

    }
}
