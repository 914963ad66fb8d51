/*
 * A target implements one method that renders it as a string.
 */
package com.mm.audiotalk.target;

public interface AudioTalkerTarget {
    String toJsonString();
}
