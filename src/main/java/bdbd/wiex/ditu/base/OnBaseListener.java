/*
 * Callback interface for result codes, JSON data, no-data and message notices, and closing.
 */
package bdbd.wiex.ditu.base;

public interface OnBaseListener {

    void onResult(int resultCode, String val);

    void onShowData(String json);

    void onNoData(String val);

    void onMessage(String val);

    void close();
}
