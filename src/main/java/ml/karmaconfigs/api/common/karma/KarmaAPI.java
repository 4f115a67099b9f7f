/*
 * Hands out KarmaSource instances and exposes build metadata from a bundled properties resource.
 * The shared source is created when the class loads, while source(true) builds a fresh one on each
 * call. install must run before getVersion or getBuildDate, which otherwise return null because
 * the properties start empty.
 */
package ml.karmaconfigs.api.common.karma;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * KarmaAPI
 */
public final class KarmaAPI {

    private static final KarmaSource shared = new KarmaSource();
    private static final Properties build = new Properties();

    /**
     * Get a KarmaAPI source
     *
     * @param create true for a new source, false for the API's shared one
     * @return the source
     */
    public static KarmaSource source(final boolean create) {
        return create ? new KarmaSource() : shared;
    }

    /**
     * Install KarmaAPI, reading its version and build date
     */
    public static void install() {
        try (InputStream stream = KarmaAPI.class.getResourceAsStream("/karma_api.properties")) {
            build.load(stream);
        } catch (IOException ex) {
            // Read failures are rethrown unchecked, so install declares no checked exception.
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Get the KarmaAPI version
     *
     * @return the version, or null before {@link #install()}
     */
    public static String getVersion() {
        return build.getProperty("version");
    }

    /**
     * Get the KarmaAPI build date
     *
     * @return the build date, or null before {@link #install()}
     */
    public static String getBuildDate() {
        return build.getProperty("build_date");
    }
}
