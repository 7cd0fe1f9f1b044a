package app.escape;

// Escapes one character into a destination buffer.
public interface CharEscaper {
    /**
     * Implementations may ignore skipChars and idx; each call appends at least the character
     * itself.
     */
    void escape(String skipChars, StringBuffer dest, char ch, int idx);
}
