package name.tellebex.math;

import cc.mallet.util.Maths;

public class GammaWrapper {

    private GammaWrapper() {

    }

    /**
     * Log-gamma with Minka approximation.
     * @param x - input.
     * @return log gamma(x).
     */
    public static double logGammaWithMinkaApproximation(double x) {
        // Delegates directly to the MALLET implementation, with no caching or argument checks.
        return Maths.logGamma(x);

    }

}
