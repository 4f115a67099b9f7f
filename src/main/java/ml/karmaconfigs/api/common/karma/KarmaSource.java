/*
 * Bundles one console with one synchronous and one asynchronous worker, each created once per
 * source and returned as the same instance on every call. The package-private constructor keeps
 * outside code on KarmaAPI.source, and each new source starts workers of its own.
 */
package ml.karmaconfigs.api.common.karma;

import ml.karmaconfigs.api.common.timer.worker.Worker;

/**
 * KarmaAPI source: a console and the synchronous and asynchronous workers
 */
public final class KarmaSource {

    private final Console console = new Console();
    private final Worker sync = Worker.synchronous();
    private final Worker async = Worker.asynchronous();

    /**
     * Initialize a source, only done by {@link KarmaAPI}
     */
    KarmaSource() {
    }

    /**
     * Get the source console
     *
     * @return the source console
     */
    public Console console() {
        return console;
    }

    /**
     * Get the source synchronous worker
     *
     * @return the synchronous worker
     */
    public Worker sync() {
        return sync;
    }

    /**
     * Get the source asynchronous worker
     *
     * @return the asynchronous worker
     */
    public Worker async() {
        return async;
    }
}
