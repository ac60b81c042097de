package com.ironsource.environment.session;

import java.util.List;

import util.ListUtils;

/**
 * Holds a one-entry key list containing only "asid".
 */
public final class SessionIdKeys {
    final List<String> keys = ListUtils.singletonList("asid");
}
