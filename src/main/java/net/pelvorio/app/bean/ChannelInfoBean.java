/*
 * Read-only holder for a channel code and a limit message; both getters turn null into an empty
 * string.
 */
package net.pelvorio.app.bean;

import java.io.Serializable;

public class ChannelInfoBean implements Serializable {
    private String channelCode;//渠道编码
    private String limitMsg;//提示信息

    public String getLimitMsg() {
        return limitMsg == null ? "" : limitMsg;
    }

    public String getChannelCode() {
        return channelCode == null ? "" : channelCode;
    }
}
