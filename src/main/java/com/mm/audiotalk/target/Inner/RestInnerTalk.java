/*
 * Adds a server address, port and token to the inherited talk fields, all as plain values.
 * serverPort is an int with no range check and stays 0 until it is set.
 */
package com.mm.audiotalk.target.Inner;

/** A REST talk: the DPS talk fields plus the server and its token. */
public class RestInnerTalk extends DpsInnerTalk {
    private String serverIp;
    private int serverPort;
    private String dpRestToken;

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getDpRestToken() {
        return dpRestToken;
    }

    public void setDpRestToken(String dpRestToken) {
        this.dpRestToken = dpRestToken;
    }
}
