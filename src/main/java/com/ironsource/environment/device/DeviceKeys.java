/*
 * Holds a fixed-size, package-visible list of four key name strings.
 */
package com.ironsource.environment.device;

import java.util.Arrays;
import java.util.List;

public final class DeviceKeys {
    final List<String> keys = Arrays.asList("asid", "lat", "tca", "tcs");
}
