package app.escape;

// A utility class which escapes a single character by preceding it with a backslash.
public class BackslashEscaper implements CharEscaper {
    // Escape char.
    //
    // @param skipChars Ignored; the character is always escaped.
    // @param dest Destination to append.
    // @param uc Character to escape.
    // @param idx Not used here.
    @Override
    public void escape(String skipChars, StringBuffer dest, char uc, int idx) {
        // Unconditional: every character becomes two characters in dest, whatever set is passed.
        dest.append("\\");
        dest.append(uc);
    }
}
