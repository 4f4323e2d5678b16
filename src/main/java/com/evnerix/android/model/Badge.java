/*
 * Plain holder pairing a badge id with its name.
 */
package com.evnerix.android.model;

public final class Badge {

    public int badgeId;
    public String badgeName;
}
