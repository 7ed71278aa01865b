/*
 * Contract for a sendable event; by default, build() simply calls send().
 */
package app.event2;

public interface Sendable
{
    void send();

    default void build() { send(); }
}
