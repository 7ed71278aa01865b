/*
 * Pairs two boxed Doubles in final fields; either may be null, as the constructor checks neither.
 */
package camera.request;

/**
 * Holds two Double values.
 */
public class DoublePair {
    public final Double first;
    public final Double second;
    
    public DoublePair(final Double first, final Double second) {
        this.first = first;
        this.second = second;
    }
}
