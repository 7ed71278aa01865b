package app.cache;

import java.io.Serializable;

/**
 * One entry of the L event files.
 */
public class CacheItemL implements Serializable {
    public static final long serialVersionUID = 1L;
}
