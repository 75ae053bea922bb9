/*
 * Orders StaffSpecialItem objects by atom colour name with case-sensitive String.compareTo; the
 * loader uses it to sort atomizer lists.
 */
package com.ixtefen.localvape.staffspecial;

import java.util.Comparator;

public final class AtomColorComparator implements Comparator{

	public int compare(Object obj1, Object obj2) {
		StaffSpecialItem item1=(StaffSpecialItem) obj1;
		StaffSpecialItem item2=(StaffSpecialItem) obj2;
			
		return item1.getAtomColorName().compareTo(item2.getAtomColorName());
	}

}
