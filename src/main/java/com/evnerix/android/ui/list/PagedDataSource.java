/*
 * Subtype of DataSource that adds no methods of its own.
 */
package com.evnerix.android.ui.list;

public interface PagedDataSource extends DataSource {
}
