package com.welrovan.os14.launcher;

/**
 * An item chosen to be added, before it has a place.
 */
public class PendingAddItemInfo extends ItemInfo {
}
