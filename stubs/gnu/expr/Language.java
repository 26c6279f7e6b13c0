// Stand-in for Kawa 1.x's gnu.expr.Language (not served in this API): the language in force.
package gnu.expr;

public abstract class Language {
    private static Language defaults;

    public static void setDefaults(Language language) {
        // Only stores the language, where Kawa also makes its environment current.
        defaults = language;
    }
}
