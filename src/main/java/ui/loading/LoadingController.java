/*
 * Lifecycle for a loading display: attach takes a LoadingTag, and release ends it.
 */
package ui.loading;

public interface LoadingController {
    void attach(LoadingTag loadingTag);

    void release();
}
