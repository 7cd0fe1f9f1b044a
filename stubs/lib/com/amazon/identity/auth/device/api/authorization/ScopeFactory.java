package com.amazon.identity.auth.device.api.authorization;

import org.json.JSONObject;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * makes the scopes that a sign-in asks for.
 */
public final class ScopeFactory {
    private ScopeFactory() {
    }

    public static Scope scopeNamed(String name, JSONObject scopeData) {
        // Ignores scopeData, which Login with Amazon sends along with the scope.
        return () -> name;
    }
}
