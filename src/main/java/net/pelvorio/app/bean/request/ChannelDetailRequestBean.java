/*
 * Adds a single channelCode String to the shared request fields; it stays null if not set.
 */
package net.pelvorio.app.bean.request;

/**
 * Body of the channel detail request.
 */
public class ChannelDetailRequestBean extends BaseRequestBean {
    private String channelCode;

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
