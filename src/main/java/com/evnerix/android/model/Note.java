/*
 * Plain holder for a note's id, title and body text.
 */
package com.evnerix.android.model;

public final class Note {

    public int noteId;

    public String noteTitle;
    public String noteBody;
}
