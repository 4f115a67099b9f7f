package ml.karmaconfigs.api.common.utils.enums;

/**
 * Console message levels
 */
public enum Level {
    /**
     * Success message
     */
    OK
}
