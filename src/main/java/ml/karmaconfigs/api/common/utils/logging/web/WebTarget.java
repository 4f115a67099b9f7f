package ml.karmaconfigs.api.common.utils.logging.web;

/**
 * Log web targets
 */
public enum WebTarget {
    /**
     * mclo.gs
     */
    MCLO_GS,
    /**
     * paste.ee
     */
    PASTE_EE
}
