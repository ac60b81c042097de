/*
 * Declares an empty final class with no members, so it holds no state and has no behaviour.
 */
package com.welrovan.os14.launcher;

public final class EmptyMarker {

}
