// Stand-in for the view pager indicator library's icon adapter interface (com.viewpagerindicator), under
// the shortened name the app calls it by.
package com.viewpagerindicator;

public interface b {
	// The number of pages, one dot each.
	int getCount();
}
