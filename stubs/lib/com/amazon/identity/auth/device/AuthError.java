package com.amazon.identity.auth.device;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * the error that a sign-in or sign-out reports.
 */
public class AuthError extends Exception {
    public AuthError(String message) {
        super(message);
    }
}
