package com.welrovan.os14.launcher;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The type of the private folder's stored app list.
 */
final class Workspace$25$8 extends TypeToken<ArrayList<String>> {
}
