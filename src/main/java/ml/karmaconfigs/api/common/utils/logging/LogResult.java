package ml.karmaconfigs.api.common.utils.logging;

import java.net.URL;

/**
 * Log upload result
 */
public final class LogResult {

    /**
     * Both links are stored as passed with no null check, so a result may hold one link without
     * the other.
     */
    private final URL pretty;
    private final URL raw;

    /**
     * Initialize the log result
     *
     * @param prettyUrl the pretty url
     * @param rawUrl    the raw url
     */
    public LogResult(final URL prettyUrl, final URL rawUrl) {
        pretty = prettyUrl;
        raw = rawUrl;
    }

    /**
     * Get the pretty format url
     *
     * @return the pretty url
     */
    public URL getPretty() {
        return pretty;
    }

    /**
     * Get the raw format url
     *
     * @return the raw url
     */
    public URL getRaw() {
        return raw;
    }
}
