/*
 * Keeps one shared static LogoQQ and passes each boolean on to its saveLogoQQ.
 */
package bdbd.wiex.ditu.interfaces;

public class LogoQQHelp {

    private static LogoQQ mLogoQQ;

    public static void setLogoQQHelp(LogoQQ pLogoQQ) {

        mLogoQQ = pLogoQQ;
    }

    /**
     * Needs setLogoQQHelp called first, since mLogoQQ starts out null.
     */
    public static void doLogoQQHelp(boolean pB) {

        mLogoQQ.saveLogoQQ(pB);
    }



}
