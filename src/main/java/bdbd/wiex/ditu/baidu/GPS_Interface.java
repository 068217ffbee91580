package bdbd.wiex.ditu.baidu;

/**
 * GPS设置界面GPS开关状态通知
 */
public interface GPS_Interface {

    /**
     * Listen gps switch state
     *
     * @param enable enable or disable
     */
    void gpsSwitchState(boolean enable);
}
