// Stand-in for the ad SDK's load parameters. No ad network here, so the extras go nowhere.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {

    public void setDevExtra(Map<String, String> devExtra) {
    }
}
