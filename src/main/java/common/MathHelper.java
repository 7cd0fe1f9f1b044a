/*
 * Static-only holder; the private constructor prevents instances.
 */
package common;

/**
 * Integer helpers.
 */
public final class MathHelper {
    private MathHelper() {
    }

    /**
     * The number of aDivisor-sized parts needed to hold aValue, e.g. 2500 by 1024 gives 3; zero or
     * a negative value needs none.
     */
    public static int ceilDivide(int aValue, int aDivisor) {
        if (aValue <= 0) {
            return 0;
        }
        // Adding divisor minus one rounds up: 2048 by 1024 gives 2, 2049 gives 3; the divisor must
        // be positive.
        return (aValue + aDivisor - 1) / aDivisor;
    }
}
