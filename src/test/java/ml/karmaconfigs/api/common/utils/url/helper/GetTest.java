/*
 * Specifies how Get edits a URL query through set. New keys are appended in order, and an existing
 * key keeps its place with the new value. A null value drops every pair with that key. Keys match
 * whole names only, and getParams splits each pair on its first equals sign.
 */
package ml.karmaconfigs.api.common.utils.url.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class GetTest {

    /**
     * Builds a Get from url, applies one set and returns the built URL as text, for one-line
     * expectations.
     */
    private static String set(final String url, final String key, final Object value) throws MalformedURLException {
        return Get.create(new URL(url)).set(key, value).build().toString();
    }

    @Test
    void appendsAndReplacesParameters() throws MalformedURLException {
        Get get = Get.create(new URL("http://h/p")).set("a", 1).set("b", "x");
        assertEquals("http://h/p?a=1&b=x", get.build().toString());
        assertEquals("http://h/p?a=1&b=2", set("http://h/p?a=1", "b", 2));
        assertEquals("http://h/p?a=5&b=2", set("http://h/p?a=1&b=2", "a", 5));
        // "ba" must not count as a match for "a", so only the real a pair changes.
        assertEquals("http://h/p?ba=1&a=5", set("http://h/p?ba=1&a=2", "a", 5));

        Map<String, String> params = Get.create(new URL("http://h/p?a=1&b=2&c=t=u")).set("b", 7).getParams();
        assertEquals(List.of("a", "b", "c"), List.copyOf(params.keySet()));
        assertEquals(List.of("1", "7", "t=u"), List.copyOf(params.values()));
        assertEquals(Map.of(), Get.create(new URL("http://h/p")).getParams());
    }

    @Test
    void nullRemovesEveryMatchOfTheKey() throws MalformedURLException {
        assertEquals("http://h/p?b=2&c=3", set("http://h/p?a=1&b=2&c=3", "a", null));
        assertEquals("http://h/p?a=1&c=3", set("http://h/p?a=1&b=2&c=3", "b", null));
        assertEquals("http://h/p?a=1&b=2", set("http://h/p?a=1&b=2&c=3", "c", null));
        assertEquals("http://h/p?b=2", set("http://h/p?a=1&b=2&a=3", "a", null));
        assertEquals("http://h/p?ba=1", set("http://h/p?ba=1&a=2", "a", null));
        // After the only pair is removed, a later set must still yield "?c=1" with no stray
        // separator.
        assertEquals("http://h/p?c=1", Get.create(new URL("http://h/p?a=1")).set("a", null).set("c", 1).build().toString());
    }
}
