/*
 * Stand-in for Baidu location's LocationClientOption (stubs/): what a fix should carry besides the
 * coordinates (the address parts, a description of the place).
 */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean needLocationDescribe;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
