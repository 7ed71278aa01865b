package ui.status;

/**
 * Enum representing the different loading states for status views
 */
public enum LoadState {
    LOADING,
    EMPTY,
    ERROR,
    CONTENT;

    LoadState() {}

    /**
     * Builds a new array on each call, so callers may modify it.
     */
    public static final LoadState[] allStates() {
        return new LoadState[]{LOADING, EMPTY, ERROR, CONTENT};
    }
}
