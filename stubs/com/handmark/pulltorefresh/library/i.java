// Stand-in for the pull-to-refresh library's two-way listener (com.handmark.pulltorefresh.library), under
// the shortened names the app calls it by.
package com.handmark.pulltorefresh.library;

public interface i {
	// Pulled down at the start: refresh.
	void f();

	// Pulled up or scrolled to the end: load more.
	void g();
}
