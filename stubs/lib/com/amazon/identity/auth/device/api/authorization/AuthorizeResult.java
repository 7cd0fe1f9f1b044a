package com.amazon.identity.auth.device.api.authorization;

/**
 * Stand-in for Login with Amazon (com.amazon.identity.auth.device), which no registry serves here:
 * what a successful sign-in returns. The stand-in never signs in, so none is made.
 */
public final class AuthorizeResult {
    private final String authorizationCode;
    private final String redirectURI;
    private final String clientId;

    AuthorizeResult(String authorizationCode, String redirectURI, String clientId) {
        this.authorizationCode = authorizationCode;
        this.redirectURI = redirectURI;
        this.clientId = clientId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getRedirectURI() {
        return redirectURI;
    }

    public String getClientId() {
        return clientId;
    }
}
