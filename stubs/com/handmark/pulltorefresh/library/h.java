// Stand-in for the pull-to-refresh library's end listener (com.handmark.pulltorefresh.library), under the
// shortened names the app calls it by.
package com.handmark.pulltorefresh.library;

public interface h {
	// Pulled up or scrolled to the end: load more.
	void e();
}
