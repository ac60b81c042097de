/*
 * Holds an immutable, package-visible list with the single key name asid.
 */
package com.ironsource.environment.session;

import java.util.Collections;
import java.util.List;

public final class SessionIdKeys {
    final List<String> keys = Collections.singletonList("asid");
}
