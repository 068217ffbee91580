/*
 * Checks that LogoQQHelp passes each value given to doLogoQQHelp to the registered LogoQQ, in call
 * order.
 */
package bdbd.wiex.ditu.interfaces;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LogoQQHelpTest {

    @Test
    public void setLogoQQReceivesEachValue() {
        final List<Boolean> received = new ArrayList<>();
        LogoQQHelp.setLogoQQHelp(new LogoQQ() {
            @Override
            public void saveLogoQQ(boolean pB) {
                received.add(pB);
            }
        });
        // Both true and false must reach the listener; neither value is dropped.
        LogoQQHelp.doLogoQQHelp(true);
        LogoQQHelp.doLogoQQHelp(false);
        assertEquals(List.of(true, false), received);
    }
}
