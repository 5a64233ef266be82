/*
 * Stand-in for com.android.commu's Response (stubs/): a parsed reply, tagged with the command of the
 * request it answers.
 */
package com.android.commu.parse;

public class Response<T> {
    private String command;

    public void setCommand(String command) {
        this.command = command;
    }
}
