package ml.karmaconfigs.api.common.utils.url.helper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ml.karmaconfigs.api.common.utils.string.StringUtils;

/**
 * URL GET parameters helper
 */
public final class Get {

    private String url;
    /**
     * Separator for the next appended parameter: '?' while the url has no query, '&' after that.
     */
    private char separator = '?';

    /**
     * Initialize the URL GET helper
     *
     * @param source the url source
     */
    Get(final URL source) {
        url = source.toString();
        String[] data = url.split("\\?");

        if (data.length > 1) {
            separator = '&';
        }
    }

    /**
     * Set or append a value to the url get data
     *
     * @param key   the url data key
     * @param value the url data value
     * @param <T>   the url data value type
     * @return this instance
     */
    public <T> Get set(final String key, final T value) {
        // The key, taken as plain text, must follow '?' or '&', so the end of a longer key never
        // matches. The value runs up to the next '&'. An empty value never matches, because at
        // least one character is required.
        Pattern pattern = Pattern.compile("(?<=[?&])" + Pattern.quote(key) + "=([^&]+)");
        //Search for the key & value in the url
        Matcher matcher = pattern.matcher(url);

        //Check if the key & value already are int the url
        //and change them
        if (value != null) {
            if (matcher.find()) {
                url = url.substring(0, matcher.start()) + key + "=" + value + url.substring(matcher.end());
            } else {
                url = url + separator + key + "=" + value;
                if (separator == '?') {
                    separator = '&';
                }
            }
        } else {
            // A null value removes every match of the key, together with one separator on each
            // side.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // The match is widened by one character on each side to take in the separators,
                // except at either end of the string.
                if (start != 0)
                    start--;
                if (end != url.length())
                    end++;

                String replace = url.substring(start, end);
                //If the url replace data ends with & that would mean that
                //we are in the middle of the url, so we need to replace
                //that with a separator, otherwise we just remove it
                if (replace.endsWith("&")) {
                    //If it starts with ? that means that it is the first data
                    //of the url, so we need to replace it with ? as we
                    //already removed that question mark
                    if (replace.startsWith("?")) {
                        // For example, "h?a=1&b=2" without a becomes "h?b=2".
                        url = url.replace(replace, "?");
                    } else {
                        url = url.replace(replace, "&");
                    }
                } else {
                    url = url.replace(replace, "");
                }
                matcher = pattern.matcher(url);
            }
        }

        // If a removal dropped the '?', the last remaining '&' becomes the query start.
        if (!url.contains("?")) {
            url = StringUtils.replaceLast(url, "&", "?");
        }

        return this;
    }

    /**
     * Get the url parameters
     *
     * @return a map with the url parameter key, and parameter value
     */
    public Map<String, String> getParams() {
        // Insertion order is kept. A repeated key keeps its first position but takes its last
        // value.
        Map<String, String> params = new LinkedHashMap<>();
        String[] data = url.split("&");
        boolean single = false;
        // Fewer than two '&' parts means at most one parameter, which is read from after the '?'.
        if (data.length < 2) {
            data = url.split("\\?");
            // Without a query there are no parameters.
            if (data.length < 2)
                return params;
            single = true;
        }

        if (single) {
            String info = url.replace(data[0] + "?", "");
            if (info.contains("=")) {
                String[] kv = info.split("=");
                String key = kv[0];
                // The value is everything after the first "key=", so "t=a=b" gives key t and value
                // a=b.
                String value = info.replaceFirst(Pattern.quote(key + "="), "");

                params.put(key, value);
            } else {
                // A key without '=' maps to an empty value.
                params.put(info, "");
            }
        } else {
            for (String part : data) {
                // The part holding '?' carries the first parameter, taken from after the '?' up to
                // the first '&'.
                if (part.contains("?")) {
                    String[] firstData = part.split("\\?");
                    String info = url.replace(firstData[0] + "?", "");
                    if (info.contains("&")) {
                        String[] parts = info.split("&");
                        info = parts[0];
                    }

                    if (info.contains("=")) {
                        String[] kv = info.split("=");
                        String key = kv[0];
                        String value = info.replaceFirst(Pattern.quote(key + "="), "");

                        params.put(key, value);
                    } else {
                        params.put(info, "");
                    }
                } else {
                    if (part.contains("=")) {
                        String[] kv = part.split("=");
                        String key = kv[0];
                        String value = part.replaceFirst(Pattern.quote(key + "="), "");

                        params.put(key, value);
                    } else {
                        params.put(part, "");
                    }
                }
            }
        }

        return params;
    }

    /**
     * Build the URL
     *
     * @return the url, or null if it is malformed
     */
    public URL build() {
        try {
            return new URL(url);
        } catch (MalformedURLException ex) {
            return null;
        }
    }

    /**
     * Create a URL GET helper for the specified url
     *
     * @param src the url to create GET helper from
     * @return a new get helper
     */
    public static Get create(final URL src) {
        return new Get(src);
    }
}
