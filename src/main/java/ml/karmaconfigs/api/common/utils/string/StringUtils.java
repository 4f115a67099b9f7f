/*
 * Offers replaceLast, which splices a replacement over the final occurrence of a plain target.
 */
package ml.karmaconfigs.api.common.utils.string;

/**
 * KarmaAPI string utilities
 */
public final class StringUtils {

    /**
     * Replace the last occurrence of a text
     *
     * @param text        the text to replace in
     * @param target      the plain text to replace
     * @param replacement the replacement
     * @return the text with its last target replaced, or the text unchanged if it has no target
     */
    public static String replaceLast(final String text, final String target, final String replacement) {
        int index = text.lastIndexOf(target);
        if (index < 0)
            return text;

        // Example: replaceLast("a.b.c", ".", "-") finds index 3 and returns "a.b-c"; an empty
        // target matches at the end, so the replacement is appended.
        return text.substring(0, index) + replacement + text.substring(index + target.length());
    }
}
