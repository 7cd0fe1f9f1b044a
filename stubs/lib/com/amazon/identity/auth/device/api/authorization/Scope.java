package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * a permission that a sign-in asks for.
 */
public interface Scope {
    String getName();
}
