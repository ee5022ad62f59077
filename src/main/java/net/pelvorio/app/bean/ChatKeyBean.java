/*
 * Carries one chat key; getChatKey returns an empty string for null.
 */
package net.pelvorio.app.bean;

public class ChatKeyBean {

    private String chatKey;

    public String getChatKey() {
        return chatKey == null ? "" : chatKey;
    }

}
