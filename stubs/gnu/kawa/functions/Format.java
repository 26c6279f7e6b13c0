// Stand-in for Kawa 1.x's gnu.kawa.functions.Format (not served in this API): Common Lisp style
// formatting, with the ~A directive (the value as display shows it).
package gnu.kawa.functions;

public class Format {
    public static String formatToString(int column, String format, Object[] args) {
        final StringBuilder text = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            final char c = format.charAt(i);
            // Only ~A is handled; Kawa's other directives, such as ~S, pass through here as plain
            // text.
            if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
                text.append(args[next++]);
                i++;
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }
}
