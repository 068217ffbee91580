/*
 * Stores one shared LogoQQ statically and forwards booleans to it; setLogoQQHelp must run first.
 */
package bdbd.wiex.ditu.interfaces;

public class LogoQQHelp {

    private static LogoQQ mHistoryRecord;

    public static void setLogoQQHelp(LogoQQ pHistoryRecord) {

        mHistoryRecord = pHistoryRecord;
    }

    public static void doLogoQQHelp(boolean pB) {

        mHistoryRecord.saveLogoQQ(pB);
    }



}
