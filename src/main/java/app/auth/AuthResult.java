package app.auth;

/**
 * AuthResult, result for auth
 */
public enum AuthResult
{
    /**
     * Outcome of an auth request; cancel is kept apart from error.
     */
    SUCCESS,
    ERROR,
    CANCEL,
}
