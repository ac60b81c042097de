package com.ironsource.environment.device;

import java.util.List;

import util.ListUtils;

/**
 * Holds four keys; "asid" also appears in SessionIdKeys.
 */
public final class DeviceKeys {
    final List<String> keys = ListUtils.listOf(new String[]{"asid", "lat", "tca", "tcs"});
}
