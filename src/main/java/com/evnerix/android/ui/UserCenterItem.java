/*
 * Plain data holder for one user center grid entry: its title, its icon resource and its type id.
 */
package com.evnerix.android.ui;

final class UserCenterItem {

    String title;
    int iconRes;
    int type;
}
