package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * a sign-in that the user cancelled.
 */
public final class AuthCancellation {
}
