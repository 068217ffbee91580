/*
 * Declares a one-method callback that receives a single boolean value.
 */
package bdbd.wiex.ditu.interfaces;

public interface LogoQQ {

    void saveLogoQQ(boolean pB);
}
