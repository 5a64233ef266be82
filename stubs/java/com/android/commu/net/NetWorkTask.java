/*
 * Stand-in for com.android.commu's NetWorkTask (stubs/): a network request, known by its command.
 */
package com.android.commu.net;

public class NetWorkTask {
    private final String command;

    public NetWorkTask(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }
}
