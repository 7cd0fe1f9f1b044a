package app.escape;

// A utility class which escapes a single character with a backslash
// unless it is '%' or ')'.
public class PercentEscaper extends SafeCharEscaper {
    // Ignores the given characters and leaves only "%)" unescaped.
    @Override
    public void escape(String skipChars, StringBuffer dest, char uc, int idx) {
        // Always passes "%)" whatever set the caller gave, so '%' and ')' pass through bare and
        // every other character gets a backslash.
        super.escape("%)", dest, uc, idx);
    }
}
