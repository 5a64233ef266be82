/*
 * Holds the four upload credential values as plain strings with a getter and setter each. The
 * capitalised field names stand as they are, and any mapper that matches JSON keys to field names
 * depends on them.
 */
package com.garriro.laywer.utils.oss;

/**
 * Payload of WanService.getAccesskey: the upload credentials.
 */
public class OssBean {

    /**
     * The key id, secret and security token are used together as one set of temporary credentials.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    /**
     * Timeout is kept as text, so a caller that needs a number must parse it.
     */
    private String Timeout;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getTimeout() {
        return Timeout;
    }

    public void setTimeout(String Timeout) {
        this.Timeout = Timeout;
    }
}
