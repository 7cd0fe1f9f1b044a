package app.escape;

// A utility class which escapes a single character if needed.
public class SafeCharEscaper implements CharEscaper {

    // Escape char.
    //
    // @param unsafeChars Characters that do not need to be escaped.
    // @param dest Destination to append.
    // @param uc Character to escape if required.
    // @param i Not used here.
    @Override
    public void escape(String unsafeChars, StringBuffer dest, char uc, int i) {
        // Backslash is added only when the character is absent from the given set, so an empty set
        // escapes every character.
        if (unsafeChars.indexOf(uc) < 0) dest.append("\\");
        dest.append(uc);
    }
}
