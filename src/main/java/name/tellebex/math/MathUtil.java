package name.tellebex.math;

/**
 * Math functions.
 */
public class MathUtil {

    private MathUtil() {

    }

    /**
     * @return ln(n!), that is ln gamma(n + 1), cached.
     */
    public static double logFactorial(long n) {
        // Shifted by one because ln(n!) equals ln gamma(n + 1); for example, n = 5 gives ln 120.
        return GammaCache.logGamma(n + 1);
    }
}
