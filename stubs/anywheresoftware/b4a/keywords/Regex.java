// Replacement of the B4A runtime (Core library): regular expressions.
package anywheresoftware.b4a.keywords;

public class Regex {
    /** Splits text around matches of pattern (Java's rules: trailing empty strings are dropped). */
    public static String[] Split(String pattern, String text) {
        return text.split(pattern);
    }

}
