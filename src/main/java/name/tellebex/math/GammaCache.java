package name.tellebex.math;

import gnu.trove.map.hash.TLongDoubleHashMap;

/**
 * Cache for storing Log Gamma function values of long arguments.
 *
 */
public class GammaCache {
    private static TLongDoubleHashMap longlogs = null;
    private static int llogsNew;
    private static int llogsReused;


    /**
     * Synchronized version of caching Log Gamma function - safe to use from multiple threads.
     * @param x - input.
     * @return log of gamma(x)
     */
    public static synchronized double logGamma(long x) {
        // The map is created lazily on the first call, and the counters are reset only at that
        // point.
        if (GammaCache.longlogs == null) {
            GammaCache.longlogs = new TLongDoubleHashMap();
            llogsNew = 0;
            llogsReused = 0;
        }
        if (!GammaCache.longlogs.containsKey(x)) {
            // The long argument widens to double here, so each distinct x is computed once and
            // then served from the map.
            double value = GammaWrapper.logGammaWithMinkaApproximation(x);
            GammaCache.longlogs.put(x, value);
            llogsNew++;
            return value;
        }
        llogsReused++;
        return GammaCache.longlogs.get(x);

    }

}
