/*
 * Keeps registered drop targets in a list; a target added twice is held twice, and each remove
 * takes out one entry.
 */
package com.welrovan.os14.launcher;

import java.util.ArrayList;

public class DragController {
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<DropTarget>();

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }
}
