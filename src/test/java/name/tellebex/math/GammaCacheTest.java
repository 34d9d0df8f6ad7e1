/*
 * Checks GammaCache.logGamma(n) against a running sum ln((n - 1)!) for n from 1 to 20, asking
 * twice so a cached answer is checked too.
 */
package name.tellebex.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class GammaCacheTest {

    @Test
    public void logGammaOfWholeNumbers() {
        double logFactorial = 0;    // ln((n - 1)!)
        for (long n = 1; n <= 20; n++) {
            assertEquals(logFactorial, GammaCache.logGamma(n), 1e-9);
            assertEquals(logFactorial, GammaCache.logGamma(n), 1e-9);
            logFactorial += Math.log(n);
        }
        assertEquals(Math.log(120), MathUtil.logFactorial(5), 1e-9);
    }
}
