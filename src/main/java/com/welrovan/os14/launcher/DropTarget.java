/*
 * Declares drop targets and the DragObject naming a drag's source.
 */
package com.welrovan.os14.launcher;

/**
 * A view that items can be dropped on.
 */
public interface DropTarget {
    class DragObject {
        public Object dragSource;
    }
}
