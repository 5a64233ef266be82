package com.garriro.laywer.ui.me.bean;

/**
 * Bean with a single string, help_link.
 */
public class MyHelpBean {

    /**
     * help_link : string
     */

    private String help_link;

    public String getHelp_link() {
        return help_link;
    }

    public void setHelp_link(String help_link) {
        this.help_link = help_link;
    }
}
