package ml.karmaconfigs.api.common.utils;

import ml.karmaconfigs.api.common.karma.KarmaAPI;
import ml.karmaconfigs.api.common.karma.KarmaSource;
import ml.karmaconfigs.api.common.utils.enums.Level;

/**
 * Dummy main class.
 */
public final class DummyMain {

    /**
     * Initialize KarmaAPI and queue a test task
     * on the synchronous and asynchronous workers
     *
     * @param args not needed
     */
    public static void main(String[] args) {
        KarmaSource source = KarmaAPI.source(false);
        KarmaAPI.install();

        source.console().send("Initialized KarmaAPI version {0}. Compiled at {1}", Level.OK, KarmaAPI.getVersion(), KarmaAPI.getBuildDate());
        // Each task prints the name of the thread it runs on, so the output shows which worker ran
        // the synchronous task and which ran the asynchronous one.
        source.sync().queue("init_sync", () -> source.console().send("( " + Thread.currentThread().getName() + " ) Synchronous tasks initialized"));
        source.async().queue("init_async", () -> source.console().send("( " + Thread.currentThread().getName() + " ) Asynchronous tasks initialized"));
    }
}
