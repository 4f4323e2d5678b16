/*
 * Empty class with only a no-argument constructor and no methods.
 */
package com.evnerix.android.ui.web;

public final class JsBridge {

    public JsBridge() {
    }
}
