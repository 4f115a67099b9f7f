/*
 * Prints messages to standard output; the leveled send fills numbered placeholders, prefixes the
 * level in brackets and passes the line to the plain send.
 */
package ml.karmaconfigs.api.common.karma;

import ml.karmaconfigs.api.common.utils.enums.Level;

/**
 * KarmaAPI console, printing to the standard output
 */
public final class Console {

    /**
     * Send a message with its level, each {n} replaced by replaces[n]
     *
     * @param message  the message
     * @param level    the message level
     * @param replaces the message replaces
     */
    public void send(final String message, final Level level, final Object... replaces) {
        String result = message;
        // Each index replaces every "{i}" in turn, so "{0}-{1}" with ("a", 5) prints "[OK] a-5"; a
        // placeholder without an argument stays as written.
        for (int i = 0; i < replaces.length; i++)
            result = result.replace("{" + i + "}", String.valueOf(replaces[i]));

        send("[" + level + "] " + result);
    }

    /**
     * Send a message as it is
     *
     * @param message the message
     */
    public void send(final String message) {
        System.out.println(message);
    }
}
