package i9;

/** Text helper. */
public class a_2 {

    /** The string with its first letter in upper case; null and empty strings come back as they are. */
    public static String a(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
