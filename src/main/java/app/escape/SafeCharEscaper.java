package app.escape;

// A utility class which escapes a single character if needed.
public class SafeCharEscaper implements CharEscaper {

    // Escape char.
    //
    // @param skipChars Characters that do not need to be escaped.
    // @param dest Destination to append.
    // @param uc Character to escape if required.
    // @param idx Not used here.
    @Override
    public void escape(String skipChars, StringBuffer dest, char uc, int idx) {
        // Backslash is added only when the character is absent from the given set, so an empty set
        // escapes every character.
        if (skipChars.indexOf(uc) < 0) dest.append("\\");
        dest.append(uc);
    }
}
